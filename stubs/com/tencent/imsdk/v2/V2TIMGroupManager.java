// Stand-in for Tencent IM SDK v2 (com.tencent.imsdk:imsdk; its native library cannot load on a JVM): group info read from the in-process server in V2TIMManager.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class V2TIMGroupManager {
    V2TIMGroupManager() {
    }

    public void getGroupsInfo(List<String> groupIDList, final V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        if (V2TIMManager.failed(callback, null)) {
            return;
        }
        final List<V2TIMGroupInfoResult> results = new ArrayList<>();
        for (String id : groupIDList) {
            Set<String> members = V2TIMManager.GROUPS.get(id);
            // Only the member count is filled, unlike the SDK.
            results.add(new V2TIMGroupInfoResult(new V2TIMGroupInfo(members == null ? 0 : members.size())));
        }
        V2TIMManager.post(() -> callback.onSuccess(results));
    }
}
