// Stand-in for the app's API server (the real backend is not part of this repo): a com.sun.net.httpserver server on the
// host and port of the manifest's API_BASE_URL. It answers every endpoint of RequestManager / DHCC_RequestManager from the
// JSON files under stubs/data/ (read from the working directory) and keeps the writes in memory. A string "now+N" / "now-N"
// in the data is sent as the unix time (seconds) N seconds from the moment of the answer.
package com.drasavio.server;

import android.content.Context;

import com.belrovio.manager.DHCC_RequestManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Pattern;

public class ApiServer {
    private static final Map<String, Function<Map<String, String>, JsonObject>> ROUTES = new HashMap<>();
    private static final Map<String, JsonElement> DATA = new HashMap<>();
    private static final Map<String, String> RECORD_TASKS = new HashMap<>();
    private static final List<Map<String, String>> REPORTS = new ArrayList<>();
    private static final Pattern NOW = Pattern.compile("\"now([+-]\\d+)\"");
    private static boolean running;
    private static int guests;

    public static synchronized void start(Context context) {
        if (running) {
            return;
        }
        try {
            URI uri = URI.create(DHCC_RequestManager.baseUrl(context));
            HttpServer server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
            server.createContext("/", ApiServer::handle);
            server.start();
        } catch (BindException e) {
            // already served by this class's copy in another class loader
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        running = true;
    }

    static {
        ROUTES.put("meituan/provinces", p -> list(all("provinces")));
        ROUTES.put("meituan/cities", p -> {
            find("provinces", "id", p.get("province_id"), "省份不存在");
            return list(where(all("cities"), "province_id", p.get("province_id")));
        });
        ROUTES.put("meituan/categories", p -> {
            if (!"0".equals(p.get("parent_id"))) {
                find("categories", "id", p.get("parent_id"), "分类不存在");
            }
            return list(where(cityItems("categories", p), "parent_id", p.get("parent_id")));
        });
        ROUTES.put("meituan/districts", p -> {
            JsonArray infos = new JsonArray();
            JsonObject map = new JsonObject();
            for (JsonObject d : cityItems("districts", p)) {
                infos.add(idName(d));
                JsonArray regions = new JsonArray();
                JsonObject whole = idName(d);
                whole.addProperty("name", "全部");
                regions.add(whole);
                d.getAsJsonArray("regions").forEach(r -> regions.add(idName(r.getAsJsonObject())));
                map.add(str(d, "id"), regions);
            }
            JsonObject out = new JsonObject();
            out.add("district_infos", infos);
            out.add("district_to_region_maps", map);
            return out;
        });
        ROUTES.put("meituan/search", ApiServer::search);
        ROUTES.put("meituan/shopDetail", p -> {
            JsonObject goods = find("goods", "shop_info.shop_id", p.get("shop_id"), "商家不存在");
            JsonArray data = new JsonArray();
            data.add(goods);
            JsonObject out = new JsonObject();
            out.add("data", data);
            return out;
        });
        ROUTES.put("meituan/seckillSessions", p -> list(cityItems("seckill_sessions", p)));
        ROUTES.put("meituan/seckillDeals", p -> {
            find("seckill_sessions", "show_id", p.get("show_id"), "秒杀场次不存在");
            List<JsonObject> deals = new ArrayList<>();
            for (JsonObject d : where(cityItems("seckill_deals", p), "show_id", p.get("show_id"))) {
                JsonObject copy = d.deepCopy();
                JsonObject shop = copy.getAsJsonObject("seckill_shop_deal_info_v_o");
                shop.addProperty("distance", String.valueOf(distance(shop, p)));
                deals.add(copy);
            }
            JsonObject out = page(deals, p);
            out.addProperty("show_id", p.get("show_id"));
            out.addProperty("page", p.get("page"));
            return out;
        });
        ROUTES.put("customShop/presale", p -> csList("cs_presale", p));
        ROUTES.put("customShop/limitSale", p -> csList("cs_limit_sale", p));
        ROUTES.put("customShop/seckill", p -> page(where(all("cs_seckill"), "start", p.get("start")), p));
        ROUTES.put("customShop/groupSale", p -> page(all("cs_group_sale"), p));
        ROUTES.put("customShop/myGroups", p -> page(all("cs_my_groups").stream().filter(g -> str(g, "user_id").equals(p.get("user_id"))).toList(), p));
        ROUTES.put("live/watch", p -> {
            JsonObject room = find("live_rooms", "room_nid", p.get("room_id"), "直播间不存在");
            if (room.get("status").getAsInt() != 1) {
                throw new ApiError(1002, "直播已结束");
            }
            return room.deepCopy();
        });
        ROUTES.put("live/anchorInfo", p -> find("anchors", "user_id", p.get("anchor_id"), "主播不存在").deepCopy());
        ROUTES.put("live/follow", p -> follow(p, true));
        ROUTES.put("live/unfollow", p -> follow(p, false));
        ROUTES.put("live/imAccount", p -> {
            JsonObject account = load("im_account").getAsJsonObject().deepCopy();
            account.addProperty("account_id", "im_" + (nz(p.get("user_id")).isEmpty() ? "guest_" + ++guests : p.get("user_id")));
            return account;
        });
        ROUTES.put("live/goods", p -> {
            find("live_rooms", "room_nid", p.get("room_id"), "直播间不存在");
            List<JsonObject> goods = where(all("live_goods"), "room_nid", p.get("room_id"));
            JsonObject out = list(goods);
            goods.stream().filter(g -> str(g, "explaining").equals("true")).findFirst().ifPresent(g -> out.add("explainGoods", g));
            return out;
        });
        ROUTES.put("live/robots", p -> {
            JsonObject room = find("live_rooms", "room_nid", p.get("room_id"), "直播间不存在");
            JsonObject out = list(where(all("live_robots"), "room_nid", p.get("room_id")));
            out.add("current_total", room.get("robot_total"));
            return out;
        });
        ROUTES.put("live/startRecord", p -> {
            String roomNid = str(myRoom(p), "room_nid");
            if (RECORD_TASKS.containsValue(roomNid)) {
                throw new ApiError(1003, "正在录制中");
            }
            String taskId = "task_" + roomNid + "_" + System.currentTimeMillis();
            RECORD_TASKS.put(taskId, roomNid);
            JsonObject out = new JsonObject();
            out.addProperty("taskId", taskId);
            return out;
        });
        ROUTES.put("live/stopRecord", p -> {
            if (RECORD_TASKS.remove(p.get("task_id")) == null) {
                throw new ApiError(1001, "录制任务不存在");
            }
            return new JsonObject();
        });
        ROUTES.put("live/deleteGoods", p -> {
            String roomNid = str(myRoom(p), "room_nid");
            List<JsonObject> doomed = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(p.get("goods")).getAsJsonArray()) {
                doomed.add(roomGoods(roomNid, str(e.getAsJsonObject(), "goods_id")));
            }
            doomed.forEach(g -> load("live_goods").getAsJsonArray().remove(g));
            return new JsonObject();
        });
        ROUTES.put("live/explainGoods", p -> {
            String roomNid = str(myRoom(p), "room_nid");
            JsonObject explained = roomGoods(roomNid, p.get("goods_id"));
            where(all("live_goods"), "room_nid", roomNid).forEach(g -> g.addProperty("explaining", g == explained));
            return new JsonObject();
        });
        ROUTES.put("live/shopGoods", p -> {
            List<JsonObject> goods = all("shop_goods");
            where(all("live_goods"), "room_nid", str(myRoom(p), "room_nid")).forEach(r -> goods.removeIf(g -> str(g, "id").equals(str(r, "id"))));
            return list(goods);
        });
        ROUTES.put("live/addGoods", p -> {
            String roomNid = str(myRoom(p), "room_nid");
            JsonObject goods = find("shop_goods", "id", p.get("goods_id"), "商品不存在").deepCopy();
            goods.addProperty("room_nid", roomNid);
            goods.addProperty("explaining", false);
            load("live_goods").getAsJsonArray().add(goods);
            return new JsonObject();
        });
        ROUTES.put("live/report", p -> {
            if ("1".equals(p.get("type"))) {
                find("live_rooms", "room_nid", p.get("id"), "直播间不存在");
            } else {
                find("videos", "videoId", p.get("id"), "视频不存在");
            }
            REPORTS.add(p);
            return new JsonObject();
        });
        ROUTES.put("live/close", p -> {
            myRoom(p).addProperty("status", 0);
            return new JsonObject();
        });
        ROUTES.put("live/videoInfo", p -> find("videos", "file_id", p.get("file_id"), "视频不存在").deepCopy());
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                params.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        Function<Map<String, String>, JsonObject> route = ROUTES.get(exchange.getRequestURI().getPath().substring(1));
        JsonObject out;
        try {
            if (route == null) {
                throw new ApiError(404, "接口不存在");
            }
            out = route.apply(params);
            out.addProperty("code", 0);
            out.addProperty("msg", "success");
        } catch (ApiError e) {
            out = new JsonObject();
            out.addProperty("code", e.code);
            out.addProperty("msg", e.getMessage());
        }
        long now = System.currentTimeMillis() / 1000;
        byte[] body = NOW.matcher(out.toString()).replaceAll(m -> String.valueOf(now + Long.parseLong(m.group(1)))).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static JsonObject search(Map<String, String> p) {
        String key = nz(p.get("key_words")), dealType = nz(p.get("deal_type")), region = nz(p.get("region_id")), radii = nz(p.get("radii"));
        double lower = num(p.get("lower"), 0), upper = num(p.get("upper"), Double.MAX_VALUE);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : where(where(cityItems("goods", p), "shop_info.cat0_id", p.get("cat0_id")), "shop_info.cat1_id", p.get("cat1_id"))) {
            JsonObject shop = g.getAsJsonObject("shop_info").deepCopy();
            JsonArray all = new JsonArray(), deals = new JsonArray();
            all.addAll(g.getAsJsonArray("package_info"));
            all.addAll(g.getAsJsonArray("coupon_info"));
            boolean keyOk = str(shop, "shop_name").contains(key);
            for (JsonElement e : all) {
                JsonObject deal = e.getAsJsonObject();
                double price = num(str(deal, "final_price"), 0);
                keyOk |= str(deal, "deal_title").contains(key);
                if (price >= lower && price <= upper && (dealType.isEmpty() || str(deal, "deal_type").equals(dealType))) {
                    deals.add(deal);
                }
            }
            int meters = distance(shop, p);
            if (!keyOk || deals.isEmpty() || meters > num(radii, Double.MAX_VALUE)
                    || !region.isEmpty() && !region.equals(str(shop, "region_id")) && !region.equals(str(shop, "district_id"))) {
                continue;
            }
            shop.addProperty("distance", meters);
            shop.addProperty("distance_to_show", meters < 1000 ? meters + "m" : String.format("%.1fkm", meters / 1000.0));
            JsonObject item = new JsonObject();
            item.add("shop_info", shop);
            item.add("deal_base_info", deals);
            out.add(item);
        }
        if ("1".equals(p.get("sort_type"))) {
            out.sort(Comparator.comparingInt(i -> i.getAsJsonObject("shop_info").get("distance").getAsInt()));
        } else if ("11".equals(p.get("sort_type"))) {
            out.sort(Comparator.comparingDouble(i -> -maxSaving(i.getAsJsonArray("deal_base_info"))));
        }
        return page(out, p);
    }

    private static double maxSaving(JsonArray deals) {
        double max = 0;
        for (JsonElement e : deals) {
            max = Math.max(max, num(str(e.getAsJsonObject(), "sheng_money"), 0));
        }
        return max;
    }

    private static JsonObject csList(String file, Map<String, String> p) {
        String state = "0".equals(p.get("act_state")) ? "" : p.get("act_state"), keyword = nz(p.get("keyword"));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : where(all(file), "act_state", state)) {
            if (str(item, "goods_name").contains(keyword)) {
                items.add(item);
            }
        }
        return page(items, p);
    }

    private static JsonObject follow(Map<String, String> p, boolean follow) {
        find("anchors", "user_id", p.get("anchor_id"), "主播不存在").addProperty("is_follow", follow);
        return new JsonObject();
    }

    private static JsonObject myRoom(Map<String, String> p) {
        return find("live_rooms", "anchor_user_id", p.get("user_id"), "当前用户没有直播间");
    }

    private static JsonObject roomGoods(String roomNid, String id) {
        return where(all("live_goods"), "room_nid", roomNid).stream().filter(g -> str(g, "id").equals(id))
                .findFirst().orElseThrow(() -> new ApiError(1001, "商品不存在"));
    }

    private static List<JsonObject> cityItems(String file, Map<String, String> p) {
        find("cities", "id", p.get("city_id"), "城市不存在");
        String key = file.equals("goods") ? "shop_info.city_id" : "city_id";
        return where(all(file), key, p.get("city_id"));
    }

    private static int distance(JsonObject shop, Map<String, String> p) {
        double lat1 = Math.toRadians(num(p.get("latitude"), 0)), lat2 = Math.toRadians(shop.get("lat").getAsDouble());
        double dLng = Math.toRadians(shop.get("lng").getAsDouble() - num(p.get("longitude"), 0));
        double cos = Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return (int) (6371000 * Math.acos(Math.min(1, cos)));
    }

    private static JsonObject idName(JsonObject o) {
        JsonObject out = new JsonObject();
        out.add("id", o.get("id"));
        out.add("name", o.get("name"));
        return out;
    }

    private static JsonObject list(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        JsonObject out = new JsonObject();
        out.add("list", array);
        return out;
    }

    private static JsonObject page(List<JsonObject> items, Map<String, String> p) {
        int page = (int) num(p.get("page"), 1), size = (int) num(p.get("page_size"), 10);
        int from = Math.max(0, (page - 1) * size);
        JsonObject out = list(items.subList(Math.min(from, items.size()), Math.min(from + size, items.size())));
        out.addProperty("total_num", items.size());
        return out;
    }

    private static JsonElement load(String file) {
        return DATA.computeIfAbsent(file, f -> {
            try (FileReader reader = new FileReader("stubs/data/" + f + ".json", StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static List<JsonObject> all(String file) {
        List<JsonObject> out = new ArrayList<>();
        load(file).getAsJsonArray().forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static List<JsonObject> where(List<JsonObject> items, String path, String value) {
        if (value == null || value.isEmpty()) {
            return items;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            if (str(item, path).equals(value)) {
                out.add(item);
            }
        }
        return out;
    }

    private static JsonObject find(String file, String path, String value, String notFound) {
        for (JsonObject item : all(file)) {
            if (str(item, path).equals(value)) {
                return item;
            }
        }
        throw new ApiError(1001, notFound);
    }

    private static String str(JsonObject o, String path) {
        JsonElement e = o;
        for (String key : path.split("\\.")) {
            e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(key) : null;
        }
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static double num(String s, double empty) {
        return s == null || s.isEmpty() ? empty : Double.parseDouble(s);
    }

    private static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }
}
