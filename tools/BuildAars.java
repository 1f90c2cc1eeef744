// Build step (run by Maven at generate-sources): unpacks the AAR libraries' classes into target/classes
// (test-only AARs into target/test-classes), renaming the old android.support names as Jetifier does,
// then runs Debian's aapt over src/main/res and the libraries' res into the R classes and target/resources.ap_.
// Args: the main AAR paths, the test AAR paths (each joined with ':'). Skips itself when no input changed.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Builds the class and resource inputs for compilation in one pass through main: unpack each main
 * AAR, unpack the test AARs, run aapt once over every collected res directory, then derive R2.java
 * from the generated R.java. The stamp file holds a key made of both AAR lists and the newest
 * source-resource timestamp, and it is written only after every step succeeds. As a result, a
 * failed run leaves the old key and the next build repeats the work. unpack feeds each class file
 * through rename, which rewrites the RENAMES prefixes in both slash and dotted form.
 */
public class BuildAars {
    /**
     * Each pair is matched as a substring anywhere in a constant-pool string, so the Fragment
     * entry also renames any longer name that starts with it.
     */
    static final String[][] RENAMES = {
        {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
        {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
        {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
        {"android/support/annotation/", "androidx/annotation/"},
    };
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // Entries without an .aar suffix are dropped, and an AAR listed in both arguments is
        // removed from the test list, so it is unpacked only into classes.
        List<String> main = split(args.length > 0 ? args[0] : ""), test = split(args.length > 1 ? args[1] : "");
        test.removeAll(main);
        Path target = Paths.get("target"), aars = target.resolve("aars"), stamp = aars.resolve(".stamp");
        // The key changes when either AAR list changes or when a file under src/main/res or the
        // manifest gets a newer modification time.
        String key = String.join(":", main) + "|" + String.join(":", test) + "|" + newest(Paths.get("src/main/res"), Paths.get("src/main/AndroidManifest.xml"));
        // The R.class check forces a rerun when the compiled output is gone even though the stamp
        // still matches.
        if (Files.exists(stamp) && Files.readString(stamp).equals(key) && Files.exists(target.resolve("classes/com/drasavio/R.class"))) return;
        if (!new File("/usr/bin/aapt").exists() || !new File(FRAMEWORK).exists())
            throw new IllegalStateException("aapt missing: apt-get install -y aapt android-framework-res");
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
                "-I", FRAMEWORK, "-J", "target/generated-sources/r", "-F", "target/resources.ap_", "-S", "src/main/res"));
        // Every package collected here is passed to --extra-packages, so aapt writes an R class
        // for each library package as well as the app's.
        Set<String> packages = new TreeSet<>(Set.of("com.galderel.module.live"));
        for (String aar : main) {
            // Each AAR gets its own directory, named after its file name with ".aar" removed.
            Path dir = aars.resolve(Paths.get(aar).getFileName().toString().replace(".aar", ""));
            unpack(aar, target.resolve("classes"), dir);
            if (Files.isDirectory(dir.resolve("res"))) {
                cmd.add("-S"); cmd.add(dir.resolve("res").toString());
                // The package name is read only for AARs that have a res directory, from the
                // manifest unpacked beside it.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) packages.add(m.group(1));
            }
        }
        for (String aar : test) unpack(aar, target.resolve("test-classes"), null);
        cmd.add("--extra-packages"); cmd.add(String.join(":", packages));
        // aapt writes its R sources under this directory, so it is created before the process
        // starts.
        Files.createDirectories(target.resolve("generated-sources/r"));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Path r = target.resolve("generated-sources/r/com/galderel/module/live");
        // The rename works only if aapt's output contains this exact class declaration text.
        Files.writeString(r.resolve("R2.java"), Files.readString(r.resolve("R.java")).replace("public final class R {", "public final class R2 {"));
        Files.createDirectories(aars);
        Files.writeString(stamp, key);
    }

    static List<String> split(String s) {
        return Arrays.stream(s.split(File.pathSeparator)).filter(x -> x.endsWith(".aar")).collect(Collectors.toCollection(ArrayList::new));
    }

    /**
     * Directories count as well, and the walk throws if a root does not exist.
     */
    static long newest(Path... roots) throws IOException {
        long t = 0;
        for (Path root : roots) try (Stream<Path> s = Files.walk(root)) {
            for (Path f : (Iterable<Path>) s::iterator) t = Math.max(t, Files.getLastModifiedTime(f).toMillis());
        }
        return t;
    }

    static void unpack(String aar, Path classes, Path resDir) throws IOException {
        try (ZipFile zip = new ZipFile(aar)) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            // Only class files are kept, so any other resources inside the jars
                            // are not copied.
                            if (c.isDirectory() || !c.getName().endsWith(".class")) continue;
                            Path out = classes.resolve(c.getName());
                            Files.createDirectories(out.getParent());
                            Files.write(out, rename(jar.readAllBytes()));
                        }
                    }
                } else if (resDir != null && !e.isDirectory() && (n.startsWith("res/") || n.equals("AndroidManifest.xml"))) {
                    // resDir is null for test AARs, so their res and manifest are never extracted.
                    Path out = resDir.resolve(n);
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                }
            }
        }
    }

    /** Rewrites the old support-library names in a class file's constant pool. */
    static byte[] rename(byte[] b) throws IOException {
        // A class file starts with an 8-byte magic and version, then the constant-pool count, then
        // entries 1 through count minus 1.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.write(in.readNBytes(8));
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    // readUTF and writeUTF use the same 2-byte length prefix and modified UTF-8
                    // encoding as CONSTANT_Utf8, so a string longer than 65535 encoded bytes makes
                    // writeUTF throw.
                    String s = in.readUTF();
                    for (String[] r : RENAMES) s = s.replace(r[0], r[1]).replace(r[0].replace('/', '.'), r[1].replace('/', '.'));
                    out.writeUTF(s);
                    break;
                // Long and Double constants take 8 bytes and two pool slots, hence the extra i++.
                case 5: case 6: out.write(in.readNBytes(8)); i++; break;
                // Class, String, MethodType, Module and Package entries each hold one 2-byte
                // index.
                case 7: case 8: case 16: case 19: case 20: out.write(in.readNBytes(2)); break;
                // A MethodHandle entry holds a 1-byte kind followed by a 2-byte index.
                case 15: out.write(in.readNBytes(3)); break;
                default: out.write(in.readNBytes(4));
            }
        }
        // The rest of the file refers to pool entries by index, and no entry is added or removed,
        // so it is copied unchanged.
        out.write(in.readAllBytes());
        return bytes.toByteArray();
    }
}
