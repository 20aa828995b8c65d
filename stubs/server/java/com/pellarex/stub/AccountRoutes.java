/*
 * Stand-in for the app's backend, written for this project's tests and runs.
 * SMS codes, log-in, registration, password reset, account info and settings, districts, the
 * legal texts and the app update.
 */
package com.pellarex.stub;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

final class AccountRoutes {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{6,20}$");
    /** The city whose districts the app offers (RegisterNextActivity, BindChildInfoActivity). */
    private static final int CITY = 269;

    private final Store store;
    private final SecureRandom random = new SecureRandom();

    AccountRoutes(StubServer server, Store store) {
        this.store = store;
        server.route("POST", "sms/nonce", this::nonce);
        server.route("POST", "sms/send", this::sendSms);
        server.route("POST", "account/login", this::login);
        server.route("POST", "account/checkCode", r -> {
            checkCode(phone(r), r.needStr("smsCode"));
            return "";
        });
        server.route("POST", "account/register", this::register);
        server.route("POST", "account/resetPwd", this::resetPwd);
        server.route("GET", "area", this::area);
        server.route("GET", "account/info", r -> info(r.user()));
        server.route("POST", "account/changePhone", this::changePhone);
        server.route("POST", "account/set", this::set);
        server.route("GET", "agreement", r -> store.agreement);
        server.route("GET", "privacy", r -> store.privacy);
        server.route("GET", "appUpgrade", r -> store.update);
    }

    private String phone(StubRequest r) {
        String phone = r.needStr("phone");
        if (!PHONE.matcher(phone).matches()) {
            throw new StubException(StubException.BAD_REQUEST, "手机号格式不正确");
        }
        return phone;
    }

    private Object nonce(StubRequest r) {
        String nonce = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        store.nonces.put(phone(r), nonce);
        return nonce;
    }

    private Object sendSms(StubRequest r) {
        String phone = phone(r);
        String nonce = store.nonces.get(phone);
        if (nonce == null || !md5(nonce).equals(r.str("encryptNonce"))) {
            throw new StubException(StubException.BAD_NONCE, "校验失败，请重新获取验证码");
        }
        store.nonces.remove(phone);
        String code = String.format("%06d", random.nextInt(1_000_000));
        store.smsCodes.put(phone, code);
        // The code is only printed to standard output, and nothing sends a message to the phone,
        // so a test run reads the code from the server's console.
        System.out.println("SMS code for " + phone + ": " + code);
        return "";
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void checkCode(String phone, String code) {
        if (code == null || !code.equals(store.smsCodes.get(phone))) {
            throw new StubException(StubException.WRONG_CODE, "验证码错误");
        }
    }

    private void checkPassword(String password) {
        if (!PASSWORD.matcher(password).matches()) {
            throw new StubException(StubException.BAD_PASSWORD, "密码须为6-20位字母和数字组合");
        }
    }

    private static int orOne(Integer v) {
        return v == null ? 1 : v;
    }

    private Store.Account find(String phone, int accountType) {
        try {
            return store.account(Long.parseLong(phone), accountType);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private Object login(StubRequest r) {
        String phone = r.needStr("phone");
        int accountType = orOne(r.intOf("accountType"));
        int loginType = orOne(r.intOf("loginType"));
        Store.Account a = find(phone, accountType);
        if (a == null) {
            if (accountType == 1) {
                throw new StubException(StubException.NOT_REGISTERED, "该手机号尚未注册");
            }
            throw new StubException(StubException.NO_ACCOUNT, "账号不存在");
        }
        if (loginType == 1) {
            if (!a.password.equals(r.needStr("password"))) {
                throw new StubException(StubException.WRONG_PASSWORD, "密码错误");
            }
        } else if (loginType == 2) {
            checkCode(phone, r.needStr("code"));
            store.smsCodes.remove(phone);
        } else {
            throw new StubException(StubException.BAD_REQUEST, "不支持的登录方式");
        }
        return startSession(a);
    }

    /** A new token for the account; the login counts for the day's login points. */
    private String startSession(Store.Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(token, a.id);
        String today = Store.today();
        for (Store.Score s : store.scores) {
            if (s.parentId == a.id && s.scoreType == 1 && s.scoreDate.equals(today)) {
                s.updatedDate = Store.now();
                return token;
            }
        }
        store.addScore(a, 1, 0, true);
        return token;
    }

    private Object register(StubRequest r) {
        String phone = phone(r);
        if (r.intOf("accountType") != null && r.intOf("accountType") != 1) {
            throw new StubException(StubException.BAD_REQUEST, "仅支持家长注册");
        }
        checkCode(phone, r.needStr("smsCode"));
        if (find(phone, 1) != null) {
            throw new StubException(StubException.PHONE_TAKEN, "该手机号已注册");
        }
        String password = r.needStr("password");
        checkPassword(password);
        String name = r.needStr("name");
        Store.Area district = store.area(r.intOf("districtId"));
        if (district == null || district.parentId != CITY) {
            throw new StubException(StubException.BAD_REQUEST, "请选择所在区域");
        }
        store.smsCodes.remove(phone);
        Store.Account a = new Store.Account();
        a.id = store.newId();
        a.phone = Long.parseLong(phone);
        a.password = password;
        a.name = name;
        a.nickName = "";
        a.accountType = 1;
        a.districtId = district.id;
        store.accounts.add(a);
        store.deliverAnnouncements(a);
        return startSession(a);
    }

    private Object resetPwd(StubRequest r) {
        String phone = phone(r);
        Store.Account a = find(phone, orOne(r.intOf("accountType")));
        if (a == null) {
            throw new StubException(StubException.NO_ACCOUNT, "账号不存在");
        }
        checkCode(phone, r.needStr("smsCode"));
        String password = r.needStr("password");
        checkPassword(password);
        store.smsCodes.remove(phone);
        a.password = password;
        return "";
    }

    private Object area(StubRequest r) {
        int parentId = r.needQInt("parentId");
        List<Map<String, Object>> content = new ArrayList<>();
        for (Store.Area a : store.areas) {
            if (a.parentId == parentId) {
                content.add(Store.map("id", a.id, "name", a.name));
            }
        }
        return Store.map("content", content);
    }

    static Map<String, Object> info(Store.Account a) {
        return Store.map("id", a.id, "name", a.name, "nickName", a.nickName, "phone", a.phone,
                "currentAccountType", a.accountType, "districtId", a.districtId);
    }

    private Object changePhone(StubRequest r) {
        Store.Account a = r.user();
        if (r.has("uid") && r.needInt("uid") != a.id) {
            throw new StubException(StubException.FORBIDDEN, "无权修改他人信息");
        }
        if (r.has("oldPhone") && !String.valueOf(a.phone).equals(r.str("oldPhone"))) {
            throw new StubException(StubException.BAD_REQUEST, "原手机号不正确");
        }
        String phone = r.needStr("newPhone");
        if (!PHONE.matcher(phone).matches()) {
            throw new StubException(StubException.BAD_REQUEST, "手机号格式不正确");
        }
        Store.Account other = find(phone, a.accountType);
        if (other != null && other != a) {
            throw new StubException(StubException.PHONE_TAKEN, "该手机号已被使用");
        }
        checkCode(phone, r.needStr("smsCode"));
        store.smsCodes.remove(phone);
        a.phone = Long.parseLong(phone);
        return info(a);
    }

    private Object set(StubRequest r) {
        Store.Account a = r.user();
        if (r.has("id") && r.needInt("id") != a.id) {
            throw new StubException(StubException.FORBIDDEN, "无权修改他人信息");
        }
        if (r.has("nickName")) {
            a.nickName = r.needStr("nickName");
        } else if (r.has("name")) {
            a.name = r.needStr("name");
        } else if (r.has("oldPassword") || r.has("newPassword")) {
            if (!a.password.equals(r.needStr("oldPassword"))) {
                throw new StubException(StubException.WRONG_PASSWORD, "原密码错误");
            }
            String password = r.needStr("newPassword");
            checkPassword(password);
            a.password = password;
        } else {
            throw new StubException(StubException.BAD_REQUEST, "没有要修改的内容");
        }
        return "";
    }
}
