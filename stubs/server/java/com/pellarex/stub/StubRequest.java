/*
 * Stand-in for the app's backend, written for this project's tests and runs.
 * One request as the routes see it: query, path variables, JSON body and the token's account.
 */
package com.pellarex.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class StubRequest {

    final Map<String, String> query;
    final JsonObject body;
    final List<String> pathVars;
    /** The account of the "token" header, or null when there is none or it is unknown. */
    final Store.Account account;

    StubRequest(Map<String, String> query, JsonObject body, List<String> pathVars, Store.Account account) {
        this.query = query;
        this.body = body;
        this.pathVars = pathVars;
        this.account = account;
    }

    Store.Account user() {
        if (account == null) {
            throw new StubException(StubException.NOT_LOGGED_IN, "请先登录");
        }
        return account;
    }

    Store.Account parent() {
        Store.Account a = user();
        if (a.accountType != 1) {
            throw new StubException(StubException.FORBIDDEN, "仅家长账号可用");
        }
        return a;
    }

    Store.Account teacher() {
        Store.Account a = user();
        if (a.accountType != 2) {
            throw new StubException(StubException.FORBIDDEN, "仅教师账号可用");
        }
        return a;
    }

    int pathInt(int i) {
        return toInt("路径参数", pathVars.get(i));
    }

    String q(String name) {
        String v = query.get(name);
        return v == null || v.isEmpty() || "null".equals(v) ? null : v;
    }

    Integer qInt(String name) {
        String v = q(name);
        return v == null ? null : toInt(name, v);
    }

    int qInt(String name, int def) {
        Integer v = qInt(name);
        return v == null ? def : v;
    }

    int needQInt(String name) {
        Integer v = qInt(name);
        if (v == null) {
            throw new StubException(StubException.BAD_REQUEST, "缺少参数 " + name);
        }
        return v;
    }

    boolean has(String name) {
        JsonElement e = body.get(name);
        return e != null && !e.isJsonNull();
    }

    String str(String name) {
        return has(name) ? body.get(name).getAsString().trim() : null;
    }

    String needStr(String name) {
        String v = str(name);
        if (v == null || v.isEmpty()) {
            throw new StubException(StubException.BAD_REQUEST, "缺少参数 " + name);
        }
        return v;
    }

    Integer intOf(String name) {
        return has(name) ? toInt(name, body.get(name).getAsString()) : null;
    }

    int needInt(String name) {
        Integer v = intOf(name);
        if (v == null) {
            throw new StubException(StubException.BAD_REQUEST, "缺少参数 " + name);
        }
        return v;
    }

    boolean bool(String name) {
        return has(name) && body.get(name).getAsBoolean();
    }

    private static int toInt(String name, String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new StubException(StubException.BAD_REQUEST, "参数 " + name + " 不是整数");
        }
    }
}
