/*
 * Part of the stand-in for the app's backend, written for this project: the paths of area PUSH
 * (push device tokens, task reports such as a shared goods).
 */
package com.prisalin.stubbackend;

import com.google.gson.JsonObject;

import com.prisalin.stubbackend.StubBackend.Answer;
import com.prisalin.stubbackend.StubBackend.Req;

import java.util.Map;

final class PushRoutes {

    private PushRoutes() {
    }

    static void register(Map<String, Routes.Route> m) {
        // push token: before login too, so no login needed
        Routes.post(m, "/user/saveUserDeviceInfo", false, PushRoutes::saveDeviceInfo);
        // task reports (BaseServer after a share)
        Routes.post(m, "/task/saveUserTaskInfo", true, PushRoutes::saveTaskInfo);
    }

    /**
     * {deviceToken, terminal, hwDeviceToken} → true: the device is kept under its token, tied to
     * the user the request's token names (the mobile, "" before login); 10002 without a token.
     */
    static Answer saveDeviceInfo(Req req) {
        String deviceToken = req.str("deviceToken");
        if (deviceToken.isEmpty()) {
            return Answer.fail("10002", "deviceToken不能为空");
        }
        JsonObject d = new JsonObject();
        d.addProperty("deviceToken", deviceToken);
        d.addProperty("hwDeviceToken", req.str("hwDeviceToken"));
        d.addProperty("terminal", req.num("terminal", 0));
        d.addProperty("mobile", req.user == null ? "" : req.user.mobile);
        d.addProperty("at", State.now());
        req.state.pushDevices.put(deviceToken, d);
        return Answer.ok(true);
    }

    /** SaveUserTaskInfo {taskId, taskName, userId} → true: the report is added to the user's. */
    static Answer saveTaskInfo(Req req) {
        String taskId = req.str("taskId");
        if (taskId.isEmpty()) {
            return Answer.fail("10002", "taskId不能为空");
        }
        JsonObject t = new JsonObject();
        t.addProperty("taskId", taskId);
        t.addProperty("taskName", req.str("taskName"));
        t.addProperty("at", State.now());
        req.user.taskReports.add(t);
        return Answer.ok(true);
    }
}
