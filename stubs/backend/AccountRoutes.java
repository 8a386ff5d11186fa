// Part of the watch-server stand-in (see BackendServer): accounts, sign-in, codes and app information.
package backend;

import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

class AccountRoutes {
    static void register(BackendServer server) {
        Store store = server.store;
        // Accounts whose code was validated and that may now set a password (registerAccount).
        Set<String> verified = new HashSet<>();
        server.openRoute("getPackageInfo", call -> store.packageInfo);
        server.openRoute("getPolicy", call -> text(store.policy, "No privacy policy is published"));
        server.openRoute("getUserAgreement", call -> text(store.userAgreement, "No user agreement is published"));

        server.openRoute("v1/getPhoneCode", call -> sendCode(store, call.str("phone"), "Please enter the phone number"));
        server.openRoute("v1/getEmailCode", call -> sendCode(store, call.str("email_number"), "Please enter the email address"));
        server.openRoute("v1/validatePhoneCode", call -> {
            verified.add(checkCode(store, call.str("phone"), call.str("code")));
            return null;
        });
        server.openRoute("v1/validateEmailCode", call -> {
            verified.add(checkCode(store, call.str("email_number"), call.str("code")));
            return null;
        });

        // Tab 0 signs in (or registers) with a code sent to the account, tab 1 with the password as the app sends it.
        BackendServer.Route login = call -> {
            String account = call.str("account");
            JsonObject user = store.userByAccount(account);
            if (call.num("user_type") == 1) {
                if (user == null || !user.get("password").getAsString().equals(call.str("password"))) {
                    throw new BackendServer.Status(0, "Wrong account or password");
                }
            } else {
                checkCode(store, account, call.str("code"));
                if (user == null) {
                    user = newUser(store, call, account, "");
                }
            }
            user.addProperty("language", call.num("language"));
            user.addProperty("platform_id", call.str("platform_id"));
            JsonObject answer = new JsonObject();
            answer.addProperty("token", store.signIn(user));
            return answer;
        };
        server.openRoute("v1/loginRegister", login);
        server.openRoute("v1/login", login);

        // type 1 sets a new password for an account (forgotten password), otherwise registers a new account.
        server.openRoute("v1/registerAccount", call -> {
            String account = !call.str("user_phone").isEmpty() ? call.str("user_phone") : call.str("email_number");
            if (!verified.remove(account)) {
                throw new BackendServer.Status(0, "Please verify the account with a code first");
            }
            JsonObject user = store.userByAccount(account);
            if (call.num("type") == 1) {
                if (user == null) {
                    throw new BackendServer.Status(0, "The account is not registered");
                }
                user.addProperty("password", call.str("user_pwd"));
            } else {
                if (user != null) {
                    throw new BackendServer.Status(0, "The account is already registered");
                }
                newUser(store, call, account, call.str("user_pwd")).addProperty("language", call.num("language"));
            }
            return null;
        });

        server.route("v1/signOut", call -> {
            store.tokens.values().removeIf(uId -> uId == call.uId());
            return null;
        });
        server.route("getUserDetails", call -> {
            JsonObject user = call.user;
            String account = user.get("account").getAsString();
            int loginType = account.contains("@") ? 1 : 0;
            JsonObject details = new JsonObject();
            details.addProperty("login_type", loginType);
            details.add("zone_id", user.get("zone_id"));
            details.addProperty(loginType == 0 ? "user_phone" : "email_number", account);
            return details;
        });
        server.route("changeUserPassword", call -> {
            if (!call.user.get("password").getAsString().equals(call.str("password"))) {
                throw new BackendServer.Status(0, "The original password is wrong");
            }
            call.user.addProperty("password", call.str("newPassword"));
            return null;
        });
        server.route("cancelAccount", call -> {
            int uId = call.uId();
            store.users.remove(call.user);
            store.tokens.values().removeIf(id -> id == uId);
            store.bindings.removeIf(binding -> binding.get("u_id").getAsInt() == uId);
            return null;
        });
        server.route("createFeedback", call -> {
            JsonObject feedback = call.body.deepCopy();
            feedback.addProperty("u_id", call.uId());
            store.feedback.add(feedback);
            return null;
        });
    }

    private static Object text(String text, String missing) {
        if (text == null) {
            throw new BackendServer.Status(0, missing);
        }
        return text;
    }

    private static Object sendCode(Store store, String to, String missing) {
        if (to.isEmpty()) {
            throw new BackendServer.Status(0, missing);
        }
        store.sendCode(to);
        return null;
    }

    /** The account when the code is the last one sent to it, else a refusal. */
    private static String checkCode(Store store, String account, String code) {
        String sent = store.lastCode(account);
        if (sent == null || !sent.equals(code)) {
            throw new BackendServer.Status(0, "Wrong verification code");
        }
        return account;
    }

    /** A new account with the zone it chose and the host ("api" or "apply") it registered on. */
    private static JsonObject newUser(Store store, Call call, String account, String password) {
        JsonObject user = store.addUser(account, password);
        user.addProperty("zone_code", call.str("zone_code"));
        user.addProperty("host", call.host);
        return user;
    }
}
