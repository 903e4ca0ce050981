// Stand-in for the game's server (not the real server): in-memory game state and one handler per API path.
package gameserver;

import static gameserver.Catalog.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.*;
import java.util.function.Function;

/** All state; every handler reads the request body and headers and answers from (and updates) this state. */
final class World {

    @SuppressWarnings("serial") static final class ApiError extends RuntimeException {
        final int status; final String code; final boolean logged;
        ApiError(int status, String code, String message, boolean logged) { super(message); this.status = status; this.code = code; this.logged = logged; }
    }
    static ApiError bad(String message) { return new ApiError(400, "BAD_REQUEST", message, true); }
    static ApiError notFound(String message) { return new ApiError(404, "NOT_FOUND", message, true); }

    record Req(String token, String device, JsonObject body) { }

    static final class Item {
        long id, owner; ItemKind kind; int rarity, level, resType, enchant, slot = NONE;
        final int[] bonus = new int[4], required = new int[4];
        final LinkedHashMap<Integer, Integer> stats = new LinkedHashMap<>();
        int value(int stat) { return stats.getOrDefault(stat, 0) * (100 + 10 * enchant) / 100; }
    }
    static final class Res { long id; ResourceKind kind; int amount; }
    static final class Msg { long id; int type; String title, text; int[] attach; boolean read; }
    static final class Started { long id, start; Trip trip; boolean success; }
    static final class Char {
        long id, serverId, registerDate, lastLogin, exp, day = -1, opponent, damage;
        String token, name, device, pushToken; boolean bot, premium;
        int level = 1, statPoints, vipLevel, ads, rerolls, entries, points = 1000;
        final int[] base = {1, 1, 1, 1}, weekly = new int[3], global = new int[3];   // str dex int expl; wins loses draws
        final Map<Integer, Res> res = new LinkedHashMap<>();
        final Map<Integer, Integer> cur = new LinkedHashMap<>();
        final Map<Integer, Boolean> dungeons = new LinkedHashMap<>();   // today's selected dungeon type -> visited
        final List<Msg> inbox = new ArrayList<>();
        final LinkedList<JsonObject> history = new LinkedList<>();
        final Map<String, Integer> today = new HashMap<>(), total = new HashMap<>();
        final Set<String> rewarded = new HashSet<>();
        Started started;
    }

    static final long DAY = 86_400_000L;
    static final String[] USER_KEYS = {"user_id", "userId", "character_id", "characterId", "id"};

    final Map<String, Function<Req, JsonElement>> routes = new HashMap<>();
    final Map<Long, Char> chars = new LinkedHashMap<>();
    final Map<Long, Item> items = new LinkedHashMap<>();
    String base = "http://127.0.0.1/";
    int minVersionCode;
    long clockOffset, nextId = 1;
    Random rnd = new Random(42);

    World() {
        routes.put("/v1/getServers", this::getServers);
        routes.put("/user/createUser", this::createUser);
        routes.put("/user/getUser", this::getUser);
        routes.put("/user/deleteUser", this::deleteUser);
        routes.put("/user/updateUserName", this::updateUserName);
        routes.put("/user/v1/updateUser", this::updateUser);
        routes.put("/resource/v1/getResourcesForUser", r -> resources(user(r)));
        routes.put("/resource/updateResource", this::updateResource);
        routes.put("/items/getUserItems", this::getUserItems);
        routes.put("/items/getUserEquippedItems", this::getUserEquippedItems);
        routes.put("/items/equipItem", this::equip);
        routes.put("/items/unEquipItem", this::unequip);
        routes.put("/items/discardItem", this::discard);
        routes.put("/items/extractEssence", this::extract);
        routes.put("/items/getEssenceCostForItem", this::enchantCost);
        routes.put("/items/enchant", this::enchant);
        routes.put("/items/craftItem", this::craft);
        routes.put("/items/craftJewellery", this::craftJewellery);
        routes.put("/items/multiCraftItem", this::multiCraft);
        routes.put("/units/getItemTypes", r -> o("item_types", itemTypes(base)));
        routes.put("/itemsCurrency/getUserCurrencies", r -> currencies(user(r)));
        routes.put("/itemsCurrency/rewardedCommercialWatch", this::adWatched);
        routes.put("/userAds/getAllAdsForUser", r -> o("ads", List.of(ad(user(r)))));
        routes.put("/inbox/getInboxForUser", this::inbox);
        routes.put("/inbox/getUnreadMessageCount", r -> o("inbox_unread_count", user(r).inbox.stream().filter(m -> !m.read).count()));
        routes.put("/inbox/collect", this::collect);
        routes.put("/quest/daily/getQuests", r -> quests(user(r), true));
        routes.put("/quest/achievement/getQuests", r -> quests(user(r), false));
        routes.put("/exploration/getStartedExploration", r -> startedJson(user(r), false));
        routes.put("/exploration/expedition/getExpedition", this::getExpedition);
        routes.put("/exploration/expedition/startExpedition", this::startExpedition);
        routes.put("/exploration/dungeon/getDungeons", this::getDungeons);
        routes.put("/exploration/dungeon/startDungeon", this::startDungeon);
        routes.put("/pvp/getCurrentOpponent", r -> opponentJson(user(r)));
        routes.put("/pvp/reRollOpponent", this::reroll);
        routes.put("/pvp/fight", this::fight);
        routes.put("/pvp/getLeaderBoard", this::leaderBoard);
        routes.put("/pvp/getLeaderBoardWeeklyRewards", this::weeklyRewards);
        routes.put("/pvp/userPvpHistory", r -> o("history", user(r).history));
        routes.put("/getFirebaseTopics", this::topics);
        routes.put("/updatePushToken", this::pushToken);
    }

    synchronized JsonElement call(String path, String token, String device, JsonObject body) {
        Function<Req, JsonElement> h = routes.get(path);
        if (h == null) throw notFound("no such path: " + path);
        return h.apply(new Req(blank(token), blank(device), body));
    }

    long now() { return System.currentTimeMillis() + clockOffset; }
    long id() { return nextId++; }
    static String blank(String s) { return s == null || s.isBlank() ? null : s; }

    // ---- request reading (keys as the client's bodies name them, with a few spellings accepted) ----

    static JsonElement get(JsonObject b, String... keys) {
        for (String k : keys) if (b.has(k) && !b.get(k).isJsonNull()) return b.get(k);
        return null;
    }
    static long num(JsonObject b, long def, String... keys) {
        JsonElement e = get(b, keys);
        try { return e == null ? def : e.getAsLong(); } catch (RuntimeException x) { throw bad("not a number: " + keys[0]); }
    }
    static long need(JsonObject b, String... keys) {
        if (get(b, keys) == null) throw bad("missing " + keys[0]);
        return num(b, 0, keys);
    }
    static String str(JsonObject b, String... keys) { JsonElement e = get(b, keys); return e == null ? null : e.getAsString(); }
    static boolean bool(JsonObject b, String... keys) {
        JsonElement e = get(b, keys);
        if (e == null || !e.isJsonPrimitive()) return false;
        return e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : e.getAsJsonPrimitive().isNumber() ? e.getAsInt() != 0 : "true".equalsIgnoreCase(e.getAsString());
    }

    // ---- characters, sessions and daily limits ----

    /** The character named by the body's user id, checked against the token and the logged device. */
    Char user(Req r) {
        JsonObject b = r.body();   // updateUser sends the whole user, possibly wrapped as "user"
        if (get(b, USER_KEYS) == null && b.has("user") && b.get("user").isJsonObject()) b = b.getAsJsonObject("user");
        Char c = chars.get(need(b, USER_KEYS));
        if (c == null || c.bot) throw notFound("no such character");
        return check(c, r);
    }

    Char check(Char c, Req r) {
        if (r.token() != null && !r.token().equals(c.token)) throw new ApiError(403, "FORBIDDEN", "character belongs to another account", true);
        if (c.device != null && r.device() != null && !c.device.equals(r.device()))
            throw new ApiError(401, "NOT_LOGGED_DEVICE", "another device is logged in to this character", false);
        daily(c);
        return c;
    }

    Char account(String token, long serverId) {
        for (Char c : chars.values()) if (!c.bot && c.serverId == serverId && c.token.equals(token)) return c;
        return null;
    }

    Char newChar(String token, long serverId, String name, boolean bot) {
        Char c = new Char();
        c.id = id(); c.token = token; c.serverId = serverId; c.bot = bot; c.registerDate = c.lastLogin = now();
        c.name = name != null ? name : "Adventurer " + c.id;
        for (ResourceKind k : RESOURCES) { Res x = new Res(); x.id = 1000 + id(); x.kind = k; x.amount = k.start(); c.res.put(k.type(), x); }
        for (CurrencyKind k : CURRENCIES) c.cur.put(k.type(), k.start());
        c.statPoints = 5;
        chars.put(c.id, c);
        if (!bot) {
            message(c, 1, "Welcome", "Welcome, " + c.name + "! Here is something to start with.", DIAMONDS, 25, ESSENCE, 10);
            message(c, 0, "News", "The arena resets every week. Good luck!");
        }
        daily(c);
        return c;
    }

    void ensureBots(long serverId) {
        for (Char c : chars.values()) if (c.bot && c.serverId == serverId) return;
        for (int i = 0; i < BOT_NAMES.length; i++) {
            Char b = newChar("", serverId, BOT_NAMES[i], true);
            b.exp = levelExp(1 + i); level(b);
            b.base[0] += i; b.base[1] += i / 2; b.points = 980 + 20 * i;
            newItem(b, ITEMS.get(5), 0, 0).slot = LEFT;
            for (int k = 0; k < i; k++) newItem(b, ITEMS.get(k), 0, 0).slot = k;
        }
    }

    void daily(Char c) {
        long day = now() / DAY;
        if (c.day == day) return;
        c.day = day; c.ads = ADS_PER_DAY; c.rerolls = REROLLS_PER_DAY; c.entries = DUNGEON_ENTRIES;
        c.today.clear(); c.rewarded.removeIf(u -> u.startsWith("daily"));
        c.dungeons.clear();
        List<Trip> open = new ArrayList<>();
        for (Trip t : DUNGEONS) if (t.minLevel() <= c.level) open.add(t);
        Collections.shuffle(open, rnd);
        for (Trip t : open.subList(0, Math.min(3, open.size()))) c.dungeons.put(t.type(), false);
    }

    /** Recomputes the level from experience; returns the previous level. */
    int level(Char c) {
        int old = c.level;
        while (c.exp >= levelExp(c.level + 1)) { c.level++; c.statPoints += 3; }
        if (c.level != old) checkQuests(c);
        return old;
    }

    void bump(Char c, String counter, int n) {
        c.today.merge(counter, n, Integer::sum);
        c.total.merge(counter, n, Integer::sum);
        checkQuests(c);
    }

    int progress(Char c, Quest q) {
        return q.counter().equals("level") ? c.level : (q.daily() ? c.today : c.total).getOrDefault(q.counter(), 0);
    }

    /** A quest reaching its target sends its rewards to the inbox, once (daily ones once a day). */
    void checkQuests(Char c) {
        if (c.bot) return;
        for (Quest q : QUESTS)
            if (progress(c, q) >= q.target() && c.rewarded.add(q.uid()))
                message(c, 1, "Quest finished: " + q.title(), q.name() + " - your reward is attached.", q.rewards());
    }

    void message(Char c, int type, String title, String text, int... attach) {
        Msg m = new Msg(); m.id = id(); m.type = type; m.title = title; m.text = text; m.attach = attach;
        c.inbox.add(0, m);
    }

    int[] effective(Char c) {
        int[] e = c.base.clone();
        for (Item it : equipped(c)) for (int i = 0; i < 4; i++) e[i] += it.bonus[i];
        return e;
    }

    int statValue(Char c, int stat) {
        int[] e = effective(c);
        int items = 0;
        for (Item it : equipped(c)) items += it.value(stat);
        return switch (stat) {
            case DAMAGE -> 5 + 2 * e[0] + items;
            case CRIT -> Math.min(50, e[1] / 2 + items);
            case CRIT_DMG -> 150 + items;
            case HP -> 100 + 20 * c.level + 5 * e[0] + items;
            case ARMOUR -> e[1] + items;
            case DODGE -> Math.min(40, e[1] / 3 + items);
            case EXPLORE -> Math.min(50, 2 * e[3] + items);
            default -> e[2] + items;
        };
    }

    JsonArray stats(Char c, int group) {
        JsonArray a = new JsonArray();
        for (Stat s : STATS) if (s.group() == group) a.add(advancedStat(c.id * 1000 + s.id(), s.id(), statValue(c, s.id()), s.id() == HP || s.id() == DAMAGE));
        return a;
    }

    JsonObject basic(long id, int[] v) { return o("id", id, "strength", v[0], "dexterity", v[1], "intelligence", v[2], "exploration", v[3]); }

    JsonObject userJson(Char c) {
        int[] bonus = new int[4];
        for (Item it : equipped(c)) for (int i = 0; i < 4; i++) bonus[i] += it.bonus[i];
        return o("id", c.id, "serverId", c.serverId, "googleToken", c.token, "registerDate", c.registerDate, "userLevel", c.level,
                "experience", c.exp, "nextLevelExperience", levelExp(c.level + 1), "userName", c.name, "basicStats", basic(c.id, c.base),
                "bonusBasicStatsFromItems", basic(c.id, bonus), "statPoints", c.statPoints, "lastLogin", c.lastLogin,
                "vip", o("id", c.id, "level", c.vipLevel, "experience", 0, "nextLevelExperience", 100), "premium", c.premium);
    }

    JsonObject userResponse(Char c) {
        return o("user", userJson(c), "offensive_advanced_stats", stats(c, 0), "defensive_advanced_stats", stats(c, 1), "util_advanced_stats", stats(c, 2));
    }

    // ---- servers and users ----

    JsonElement getServers(Req r) {
        int version = (int) num(r.body(), Integer.MAX_VALUE, "version_code", "versionCode");
        JsonArray list = new JsonArray();
        for (int s = 1; s <= SERVERS.length; s++) {
            Char c = r.token() == null ? null : account(r.token(), s);
            list.add(o("id", s, "server_name", SERVERS[s - 1], "google_token", r.token(), "created_user_name", c == null ? null : c.name,
                    "created_user_id", c == null ? null : c.id, "created_user_lvl", c == null ? null : c.level, "last_login_date", c == null ? null : c.lastLogin));
        }
        return o("servers", list, "should_update_app", version < minVersionCode);
    }

    JsonElement login(Char c, Req r) {
        c.device = r.device(); c.lastLogin = now();
        String push = str(r.body(), "push_token", "pushToken");
        if (push != null && !push.isEmpty()) c.pushToken = push;
        daily(c);
        return userResponse(c);
    }

    JsonElement createUser(Req r) {
        if (r.token() == null) throw new ApiError(401, "NO_TOKEN", "GOOGLE_TOKEN header missing", true);
        long server = need(r.body(), "server_id", "serverId", "id");
        if (server < 1 || server > SERVERS.length) throw notFound("no such server");
        ensureBots(server);
        Char c = account(r.token(), server);   // one character per account and server: creating again returns it
        return login(c != null ? c : newChar(r.token(), server, str(r.body(), "user_name", "userName", "name"), false), r);
    }

    JsonElement getUser(Req r) {
        Char c = chars.get(need(r.body(), "character_id", "characterId", "user_id", "userId", "id"));
        if (c == null || c.bot) throw notFound("no such character");
        if (r.token() != null && !r.token().equals(c.token)) throw new ApiError(403, "FORBIDDEN", "character belongs to another account", true);
        ensureBots(c.serverId);
        return login(c, r);   // this device becomes the logged one
    }

    JsonElement deleteUser(Req r) {
        Char c = user(r);
        chars.remove(c.id);
        items.values().removeIf(it -> it.owner == c.id);
        for (Char o : chars.values()) if (o.opponent == c.id) o.opponent = 0;
        return o("user_id", c.id, "deleted", true);
    }

    JsonElement updateUserName(Req r) {
        Char c = user(r);
        String name = str(r.body(), "user_name", "userName", "name");
        if (name == null || name.isBlank() || name.length() > 20) throw bad("invalid name");
        for (Char o : chars.values()) if (o != c && o.serverId == c.serverId && o.name.equalsIgnoreCase(name.trim())) throw bad("name taken");
        c.name = name.trim();
        return o("user", userJson(c), "success", true);
    }

    /** Takes the client's user: experience only grows, basic stats may grow by at most the unspent points. */
    JsonElement updateUser(Req r) {
        Char c = user(r);
        JsonObject u = r.body().has("user") && r.body().get("user").isJsonObject() ? r.body().getAsJsonObject("user") : r.body();
        c.exp = Math.max(c.exp, num(u, c.exp, "experience"));
        int old = level(c);
        if (u.has("basicStats") && u.get("basicStats").isJsonObject()) {
            JsonObject b = u.getAsJsonObject("basicStats");
            String[] keys = {"strength", "dexterity", "intelligence", "exploration"};
            int[] next = new int[4]; int spend = 0;
            for (int i = 0; i < 4; i++) { next[i] = (int) Math.max(c.base[i], num(b, c.base[i], keys[i])); spend += next[i] - c.base[i]; }
            if (spend > c.statPoints) throw bad("not enough stat points");
            System.arraycopy(next, 0, c.base, 0, 4);
            c.statPoints -= spend;
        }
        JsonObject out = userResponse(c);
        JsonArray updated = new JsonArray(), images = new JsonArray();
        for (Res x : c.res.values()) {
            int unlock = x.kind.unlockLevel();
            if (old < unlock && c.level >= unlock) { updated.add(resJson(c, x)); images.add(resourceImages(base, x.kind)); }
        }
        out.add("updated_resources", updated);
        out.add("resources_images", images);
        return out;
    }

    // ---- resources and currencies ----

    JsonObject resJson(Char c, Res x) {
        ResourceKind k = x.kind;
        return o("id", x.id, "userId", c.id, "googleToken", c.token, "resourceType", k.type(), "name", k.name(), "visible", true,
                "currentAmount", x.amount, "amountToMine", k.amountToMine(), "timeToMine", k.timeToMine(), "limitOfMine", k.limit(),
                "expForMine", k.exp(), "autoMine", false, "blocked", c.level < k.unlockLevel());
    }

    JsonElement resources(Char c) {
        JsonArray list = new JsonArray(), images = new JsonArray();
        for (Res x : c.res.values()) { list.add(resJson(c, x)); images.add(resourceImages(base, x.kind)); }
        return o("resources", list, "resources_images", images);
    }

    /** A resource named by its type or by its id (the client sends either). */
    Res resource(Char c, long typeOrId) {
        for (Res x : c.res.values()) if (x.kind.type() == typeOrId || x.id == typeOrId) return x;
        throw notFound("no such resource");
    }

    JsonElement updateResource(Req r) {
        Char c = user(r);
        Res x = resource(c, need(r.body(), "resource_id", "resourceId"));
        if (c.level < x.kind.unlockLevel()) throw bad("resource is blocked");
        x.amount = (int) Math.max(0, Math.min(x.kind.limit(), need(r.body(), "resource_current_amount", "currentAmount")));
        return o("resource", resJson(c, x));
    }

    JsonObject curJson(Char c, int type) {
        return o("id", c.id * 1000 + type, "userId", c.id, "googleToken", c.token, "typeOfCurrency", type, "amount", c.cur.get(type));
    }

    JsonElement currencies(Char c) {
        JsonArray a = new JsonArray();
        for (int type : c.cur.keySet()) a.add(curJson(c, type));
        return o("currencies", a, "currencies_types", shopItems(base));
    }

    /** A currency named by its type or by the id curJson gives it. */
    int currencyType(Char c, long typeOrId) {
        if (c.cur.containsKey((int) typeOrId)) return (int) typeOrId;
        if (typeOrId / 1000 == c.id && c.cur.containsKey((int) (typeOrId % 1000))) return (int) (typeOrId % 1000);
        throw notFound("no such currency");
    }

    void spend(Char c, int type, int amount) {
        if (c.cur.get(type) < amount) throw bad("not enough " + currency(type).name());
        c.cur.merge(type, -amount, Integer::sum);
    }

    void give(Char c, int[] pairs) { for (int i = 0; i < pairs.length; i += 2) c.cur.merge(pairs[i], pairs[i + 1], Integer::sum); }

    JsonArray rewardList(Char c, int[] pairs) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < pairs.length; i += 2)
            a.add(o("id", c.id * 1000 + pairs[i], "userId", c.id, "googleToken", c.token, "typeOfCurrency", pairs[i], "amount", pairs[i + 1]));
        return a;
    }

    JsonObject ad(Char c) {
        return o("id", c.id, "userId", c.id, "adType", AD_TYPE, "adCountLeft", c.ads, "currencyRewardType", DIAMONDS, "currencyRewardAmount", 5);
    }

    JsonElement adWatched(Req r) {
        Char c = user(r);
        String type = str(r.body(), "ad_type", "adType");
        if (type != null && !type.equals(AD_TYPE)) throw bad("unknown ad type");
        if (c.ads <= 0) throw bad("no ads left today");
        c.ads--;
        give(c, new int[]{DIAMONDS, 5});
        return o("ad", ad(c), "currency", curJson(c, DIAMONDS));
    }

    // ---- items ----

    List<Item> owned(Char c) {
        List<Item> l = new ArrayList<>();
        for (Item it : items.values()) if (it.owner == c.id) l.add(it);
        return l;
    }
    List<Item> equipped(Char c) { List<Item> l = owned(c); l.removeIf(it -> it.slot == NONE); return l; }

    int roll(int bonus) {
        int v = rnd.nextInt(100) + bonus, rarity = 0;
        for (int t : new int[]{60, 80, 92, 98, 100}) if (v >= t) rarity++;
        return rarity;
    }

    Item newItem(Char c, ItemKind k, int resType, int rarity) {
        Item it = new Item();
        it.id = id(); it.owner = c.id; it.kind = k; it.rarity = rarity; it.level = c.level; it.resType = resType;
        int power = (3 + c.level) * (100 + 25 * rarity + 10 * Math.min(resType, 10)) / 100;
        it.stats.put(k.primary(), k.primary() == DAMAGE ? 2 * power : k.primary() == HP ? 5 * power : k.primary() == CRIT ? 2 + rarity : 1 + power / 2);
        for (int i = 0; i < rarity; i++) {
            Stat s = STATS.get(rnd.nextInt(STATS.size()));
            if (s.id() != k.primary()) it.stats.merge(s.id(), s.valueType() == 1 ? 1 + rarity : Math.max(1, power / 2), Integer::sum);
        }
        for (int i = 0; i < rarity; i++) it.bonus[rnd.nextInt(4)]++;
        it.required[k.cls() == JEWELLERY ? 2 : k.primary() == DAMAGE ? 0 : 1] = 1 + rarity / 2;
        items.put(it.id, it);
        return it;
    }

    JsonObject itemJson(Item it) {
        Char c = chars.get(it.owner);
        JsonArray stats = new JsonArray();
        for (int s : it.stats.keySet()) stats.add(advancedStat(it.id * 1000 + s, s, it.value(s), s == it.kind.primary()));
        return o("id", it.id, "userId", it.owner, "googleToken", c == null ? null : c.token,
                "itemName", RARITY[it.rarity] + " " + it.kind.name().toLowerCase(),
                "itemResourceImageName", img(base, "item_" + it.kind.type()), "typeOfItem", it.kind.type(),
                "restrictedEquip", o("restrictedEquippedPosition", it.kind.slot(), "canBeEquippedToOtherHand", it.kind.otherHand(), "dualHanded", it.kind.dual()),
                "itemLevel", it.level, "itemRarity", it.rarity, "bonusBasicStats", basic(it.id, it.bonus), "itemStats", stats,
                "equippedPosition", it.slot, "requiredBasicStats", basic(it.id, it.required), "craftedResourceType", it.resType,
                "enchantLevel", it.enchant, "enchantImagePng", img(base, "enchant_" + it.enchant));
    }

    JsonArray itemList(List<Item> l) { JsonArray a = new JsonArray(); for (Item it : l) a.add(itemJson(it)); return a; }

    /** The item named by item_id, checked against its owner's session. */
    Item item(Req r) {
        Item it = items.get(need(r.body(), "item_id", "itemId"));
        Char c = it == null ? null : chars.get(it.owner);
        if (c == null || c.bot) throw notFound("no such item");
        check(c, r);
        if (get(r.body(), "user_id", "userId") != null && num(r.body(), 0, "user_id", "userId") != c.id) throw notFound("no such item");
        return it;
    }

    JsonElement getUserItems(Req r) {
        Char c = user(r);
        return o("inventory_size", INVENTORY_SIZE, "items", itemList(owned(c)), "item_types", itemTypes(base));
    }

    JsonElement getUserEquippedItems(Req r) {
        Char c = user(r);
        return o("items", itemList(equipped(c)), "item_types", itemTypes(base), "item_equipped_positions", positions(base));
    }

    void free(Char c, int slot) { for (Item o : equipped(c)) if (o.slot == slot) o.slot = NONE; }

    JsonElement equip(Req r) {
        Item it = item(r);
        Char c = chars.get(it.owner);
        int slot = (int) num(r.body(), it.kind.slot(), "item_equipped_position", "itemEquippedPosition");
        if (slot != it.kind.slot() && !(it.kind.otherHand() && slot == RIGHT)) slot = it.kind.slot();
        int[] e = c.base;
        for (int i = 0; i < 4; i++) if (e[i] < it.required[i]) throw bad("requirements not met");
        it.slot = NONE;
        free(c, slot);
        if (it.kind.dual()) free(c, RIGHT);
        if (slot == RIGHT) for (Item o : equipped(c)) if (o.slot == LEFT && o.kind.dual()) o.slot = NONE;
        it.slot = slot;
        return o("item", itemJson(it), "user", userJson(c));
    }

    JsonElement unequip(Req r) {
        Item it = item(r);
        it.slot = NONE;
        return o("item", itemJson(it));
    }

    JsonElement discard(Req r) {
        Item it = item(r);
        items.remove(it.id);
        return o("item_id", it.id, "discarded", true);
    }

    int essence(Item it) {
        Char c = chars.get(it.owner);
        return (1 + 2 * it.rarity + it.enchant) * (1 + it.level / 5) * (100 + statValue(c, ESSENCE_FIND)) / 100;
    }

    JsonElement extract(Req r) {
        Item it = item(r);
        Char c = chars.get(it.owner);
        int gain = essence(it);
        items.remove(it.id);
        c.cur.merge(ESSENCE, gain, Integer::sum);
        bump(c, "extract", 1);
        return o("essence_amount", gain, "currency", curJson(c, ESSENCE), "essence_png_image", img(base, "currency_essence"));
    }

    int enchantRate(Item it) { return Math.max(10, 100 - 15 * it.enchant); }
    int enchantEssence(Item it) { return 10 * (it.enchant + 1) * (it.rarity + 1); }
    int enchantDiamonds(Item it) { return it.enchant >= 3 ? 5 * (it.enchant - 2) : 0; }

    JsonElement enchantCost(Req r) {
        Item it = item(r);
        return o("next_level_enchant_success_rate", enchantRate(it), "essence_cost", enchantEssence(it), "essence_type", shopItem(base, ESSENCE),
                "diamond_cost", enchantDiamonds(it), "diamond_type", shopItem(base, DIAMONDS));
    }

    /** Support items are currency types (scrolls of luck add chance, a scroll of blessing keeps a failed item). */
    JsonElement enchant(Req r) {
        Item it = item(r);
        Char c = chars.get(it.owner);
        Set<Integer> support = new HashSet<>();
        JsonElement s = get(r.body(), "enchant_support_items");
        if (s != null && s.isJsonArray()) for (JsonElement e : s.getAsJsonArray()) {
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) support.add(e.getAsInt());
            else if (e.isJsonObject() && get(e.getAsJsonObject(), "typeOfItem", "typeOfCurrency", "type") != null)
                support.add((int) num(e.getAsJsonObject(), 0, "typeOfItem", "typeOfCurrency", "type"));
        }
        if (c.cur.get(ESSENCE) < enchantEssence(it) || c.cur.get(DIAMONDS) < enchantDiamonds(it)) throw bad("not enough currency");
        spend(c, ESSENCE, enchantEssence(it));
        spend(c, DIAMONDS, enchantDiamonds(it));
        int rate = enchantRate(it);
        boolean blessed = false;
        for (int type : support) {
            if (!c.cur.containsKey(type) || c.cur.get(type) <= 0 || type < L_LUCK || type > BLESSING) continue;
            spend(c, type, 1);
            if (type == BLESSING) blessed = true; else rate += type == L_LUCK ? 5 : type == LUCK ? 10 : 20;
        }
        boolean ok = rnd.nextInt(100) < rate, destroyed = !ok && it.enchant >= 3 && !blessed;
        int back = 0;
        if (ok) it.enchant++;
        if (destroyed) {
            back = essence(it) / 2;
            items.remove(it.id);
            c.cur.merge(ESSENCE, back, Integer::sum);
        }
        return o("enchant_successful", ok, "destroyed", destroyed, "essenceAfterDestroy", back, "item", destroyed ? null : itemJson(it));
    }

    ItemKind kind(Req r) {
        int type = (int) need(r.body(), "type_of_item", "typeOfItem");
        ItemKind k = find(ITEMS, x -> x.type() == type);
        if (k == null) throw bad("unknown item type");
        return k;
    }

    void roomFor(Char c) { if (owned(c).size() >= INVENTORY_SIZE) throw bad("inventory full"); }

    JsonElement craft(Req r) {
        Char c = user(r);
        ItemKind k = kind(r);
        if (k.cls() == JEWELLERY) throw bad("jewellery is crafted from currency");
        Res x = resource(c, need(r.body(), "type_of_resource", "typeOfResource"));
        if (c.level < x.kind.unlockLevel()) throw bad("resource is blocked");
        roomFor(c);
        if (x.amount < k.cost()) throw bad("not enough resource");
        x.amount -= k.cost();
        Item it = newItem(c, k, x.kind.type(), roll(5 * x.kind.type()));
        bump(c, "craft", 1);
        return o("item", itemJson(it), "resource", resJson(c, x));
    }

    JsonElement craftJewellery(Req r) {
        Char c = user(r);
        ItemKind k = kind(r);
        if (k.cls() != JEWELLERY) throw bad("not a jewellery type");
        int type = currencyType(c, need(r.body(), "type_of_currency", "typeOfCurrency"));
        if (type < RUBY || type > EMERALD) throw bad("jewellery needs a gem");
        roomFor(c);
        spend(c, type, k.cost());
        Item it = newItem(c, k, type, roll(8 * (type - RUBY)));
        bump(c, "craft", 1);
        return o("item", itemJson(it), "currency", curJson(c, type));
    }

    /** Crafts until an item of at least the requested rarity comes out; the others are turned into essence. */
    JsonElement multiCraft(Req r) {
        Char c = user(r);
        ItemKind k = kind(r);
        if (k.cls() == JEWELLERY) throw bad("jewellery is crafted from currency");
        Res x = resource(c, need(r.body(), "type_of_resource", "typeOfResource"));
        if (c.level < x.kind.unlockLevel()) throw bad("resource is blocked");
        roomFor(c);
        int wanted = (int) Math.max(0, Math.min(5, num(r.body(), 1, "rarity_requested", "rarityRequested")));
        int budget = (int) Math.min(x.amount, num(r.body(), x.amount, "resource_amount", "resourceAmount"));
        if (budget < k.cost()) throw bad("not enough resource");
        int crafted = 0, essence = 0;
        Item made = null;
        while (budget >= k.cost() && crafted < 100 && made == null) {
            budget -= k.cost(); x.amount -= k.cost(); crafted++;
            int rarity = roll(5 * x.kind.type());
            if (rarity >= wanted) made = newItem(c, k, x.kind.type(), rarity);
            else essence += 1 + 2 * rarity;
        }
        c.cur.merge(ESSENCE, essence, Integer::sum);
        bump(c, "craft", crafted);
        return o("success", made != null, "item", made == null ? null : itemJson(made), "items_crafted", crafted, "essence_gain", essence);
    }

    // ---- inbox and quests ----

    JsonElement inbox(Req r) {
        Char c = user(r);
        JsonArray a = new JsonArray();
        for (Msg m : c.inbox) {
            JsonArray att = new JsonArray();
            for (int i = 0; i < m.attach.length; i += 2) att.add(o("id", m.id * 10 + i / 2, "amount", m.attach[i + 1], "typeOfItem", m.attach[i]));
            a.add(o("id", m.id, "userId", c.id, "typeOfMessage", m.type, "messageText", m.text, "title", m.title, "currencyAttachments", att));
            m.read = true;
        }
        return o("inbox", a, "currencies_types", shopItems(base));
    }

    JsonElement collect(Req r) {
        Char c = user(r);
        long id = need(r.body(), "inbox_message_id", "inboxMessageId");
        Msg m = find(c.inbox, x -> x.id == id);
        if (m == null) throw notFound("no such message");
        give(c, m.attach);
        c.inbox.remove(m);
        return o("collected", rewardList(c, m.attach));
    }

    JsonElement quests(Char c, boolean daily) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < QUESTS.size(); i++) {
            Quest q = QUESTS.get(i);
            if (q.daily() != daily) continue;
            JsonArray rw = new JsonArray();
            for (int j = 0; j < q.rewards().length; j += 2) rw.add(o("id", i * 10 + j / 2, "amount", q.rewards()[j + 1], "typeOfItem", q.rewards()[j]));
            int p = progress(c, q);
            a.add(o("id", c.id * 100 + i, "userId", c.id, "questUID", q.uid(), "typeOfQuest", daily ? 0 : 1, "titleOfQuest", q.title(),
                    "nameOfQuest", q.name(), "progress", Math.min(p, q.target()), "progressToFinish", q.target(), "finished", p >= q.target(),
                    "questCurrencyRewards", rw));
        }
        return o("quests", a, "currencies_types", shopItems(base));
    }

    // ---- dungeons and expeditions ----

    int bonus(Char c) { return statValue(c, EXPLORE); }

    JsonObject tripJson(Trip t, boolean dungeon) {
        JsonObject rarity = o("typeOfRarity", t.rarity(), "localeStringName", "rarity_" + RARITY[t.rarity()].toLowerCase());
        if (dungeon)
            return o("explorationGroup", GROUP_DUNGEON, "groupOfDungeon", t.rarity(), "typeOfDungeon", t.type(), "dungeon", o("rarity", rarity,
                    "groupOfDungeon", t.rarity(), "typeOfDungeon", t.type(), "name", t.name(), "description", "Clear the " + t.name().toLowerCase(),
                    "iconPng", img(base, "dungeon_" + t.type()), "expForDungeon", t.exp(), "successRate", t.rate(), "minimumLevel", t.minLevel(),
                    "possibleRewards", possibleRewards(base, t.rewards())));
        return o("explorationGroup", GROUP_EXPEDITION, "groupOfExpedition", t.rarity(), "typeOfExpedition", t.type(), "expedition", o(
                "expeditionName", t.name(), "description", "Set out on the " + t.name().toLowerCase(), "expeditionIconPng", img(base, "expedition_" + t.type()),
                "rarity", rarity, "durationOfExpedition", t.duration(), "groupOfExpedition", t.rarity(), "typeOfExpedition", t.type(),
                "expForExpedition", t.exp(), "successRate", t.rate(), "minimumLevel", t.minLevel(), "possibleRewards", possibleRewards(base, t.rewards())));
    }

    /** StartedExplorationResponse; with finish, a finished expedition pays out and ends. */
    JsonObject startedJson(Char c, boolean finish) {
        Started s = c.started;
        if (s == null) return o("any_exploration_started", false, "exploration_progress", -1);
        long left = Math.max(0, s.start + s.trip.duration() - now());
        int progress = left > 0 ? 0 : s.success ? 1 : 2;
        JsonObject out = o("any_exploration_started", true, "exploration_progress", progress, "started_exploration", o("id", s.id, "userId", c.id,
                "explorationGroup", GROUP_EXPEDITION, "explorationType", s.trip.type(), "startTimeMillis", s.start, "durationLeftMillis", left));
        if (finish && left == 0) {
            c.started = null;
            int[] rewards = s.success ? s.trip.rewards() : new int[0];
            give(c, rewards);
            if (s.success) { c.exp += s.trip.exp(); level(c); }
            bump(c, "expedition", 1);
            out.add("exploration_rewards", o("currency_rewards_after_finish", rewardList(c, rewards), "currencies_types", shopItems(base)));
        }
        return out;
    }

    JsonElement getExpedition(Req r) {
        Char c = user(r);
        JsonArray list = new JsonArray();
        for (Trip t : EXPEDITIONS) list.add(tripJson(t, false));
        return o("bonus_to_success_rate", bonus(c), "expeditions", list, "started_exploration", c.started == null ? null : startedJson(c, true));
    }

    JsonElement startExpedition(Req r) {
        Char c = user(r);
        int type = (int) need(r.body(), "expedition_type", "expeditionType");
        Trip t = find(EXPEDITIONS, x -> x.type() == type);
        if (t == null) throw bad("unknown expedition");
        if (c.started != null) throw bad("an expedition is already started");
        if (c.level < t.minLevel()) throw bad("level too low");
        Started s = new Started();
        s.id = id(); s.trip = t; s.start = now(); s.success = rnd.nextInt(100) < t.rate() + bonus(c);
        c.started = s;
        return o("exploration_duration", t.duration(), "exploration_type", t.type(), "started_time_millis", s.start);
    }

    JsonObject dungeonsForUser(Char c) {
        JsonArray sel = new JsonArray();
        c.dungeons.forEach((type, visited) -> sel.add(o("id", c.id * 100 + type, "dungeonType", type, "visited", visited)));
        return o("id", c.id, "userId", c.id, "entriesLeft", c.entries, "selectedDungeons", sel);
    }

    JsonElement getDungeons(Req r) {
        Char c = user(r);
        JsonArray list = new JsonArray();
        for (Trip t : DUNGEONS) list.add(tripJson(t, true));
        return o("dungeons_for_user", dungeonsForUser(c), "dungeons_types", list, "bonus_to_success_rate", bonus(c));
    }

    JsonElement startDungeon(Req r) {
        Char c = user(r);
        int type = (int) need(r.body(), "dungeon_type", "dungeonType");
        Trip t = find(DUNGEONS, x -> x.type() == type);
        if (t == null || !c.dungeons.containsKey(type)) throw bad("dungeon not available today");
        if (c.dungeons.get(type)) throw bad("dungeon already visited");
        if (c.entries <= 0) throw bad("no dungeon entries left");
        if (c.level < t.minLevel()) throw bad("level too low");
        c.dungeons.put(type, true);
        c.entries--;
        boolean ok = rnd.nextInt(100) < t.rate() + bonus(c);
        int[] rewards = ok ? t.rewards() : new int[0];
        give(c, rewards);
        if (ok) { c.exp += t.exp(); level(c); }
        bump(c, "dungeon", 1);
        return o("success", ok, "dungeons_for_user", dungeonsForUser(c),
                "dungeon_rewards", o("currency_rewards_after_finish", rewardList(c, rewards), "currencies_types", shopItems(base)));
    }

    // ---- PvP ----

    Char opponent(Char c, boolean fresh) {
        Char cur = chars.get(c.opponent);
        if (!fresh && cur != null) return cur;
        ensureBots(c.serverId);
        List<Char> pool = new ArrayList<>();
        for (Char o : chars.values()) if (o.serverId == c.serverId && o.id != c.id && (o.id != c.opponent || cur == null)) pool.add(o);
        if (pool.isEmpty() && cur != null) pool.add(cur);
        Char next = pool.get(rnd.nextInt(pool.size()));
        c.opponent = next.id;
        return next;
    }

    JsonElement opponentJson(Char c) {
        Char o = opponent(c, false);
        return o("reRollsOpponent", c.rerolls, "opponentUserId", o.id, "opponent", o("opponent", userJson(o),
                "opponentItems", itemList(equipped(o)), "opponentDefStats", stats(o, 1), "opponentOffStats", stats(o, 0)));
    }

    JsonElement reroll(Req r) {
        Char c = user(r);
        if (bool(r.body(), "is_from_ad", "isFromAd", "from_ad", "fromAd")) {
            if (c.rerolls <= 0) throw bad("no ad rerolls left today");
            c.rerolls--;
        } else spend(c, DIAMONDS, REROLL_DIAMONDS);
        opponent(c, true);
        return opponentJson(c);
    }

    JsonObject move(long userId, int type, String image, String info) {
        return o("userId", userId, "info", info, "informationType", o("type", type, "image", img(base, "battle_" + image)));
    }

    JsonObject hp(Char a, int hpA, int hpB) { return o("userId", a.id, "userHp", Math.max(0, hpA), "opponentHp", Math.max(0, hpB)); }

    JsonElement fight(Req r) {
        Char a = user(r), b = opponent(a, false);
        int hpA = statValue(a, HP), hpB = statValue(b, HP);
        JsonArray log = new JsonArray();
        JsonObject vs = move(a.id, VERSUS, "versus", a.name + " vs " + b.name);
        vs.add("versus", o("userId", a.id, "userName", a.name, "opponentName", b.name));
        vs.add("hitPoints", hp(a, hpA, hpB));
        log.add(vs);
        for (int round = 0; round < 40 && hpA > 0 && hpB > 0; round++) {
            Char att = round % 2 == 0 ? a : b, def = att == a ? b : a;
            int dmg = 0;
            String info, image = "attack";
            if (rnd.nextInt(100) < statValue(def, DODGE)) { info = def.name + " dodges " + att.name + "'s attack"; image = "dodge"; }
            else {
                dmg = Math.max(1, statValue(att, DAMAGE) - statValue(def, ARMOUR) / 2);
                boolean crit = rnd.nextInt(100) < statValue(att, CRIT);
                if (crit) { dmg = dmg * statValue(att, CRIT_DMG) / 100; image = "critical"; }
                info = att.name + (crit ? " critically hits " : " hits ") + def.name + " for " + dmg;
            }
            if (att == a) { hpB -= dmg; a.damage += dmg; } else { hpA -= dmg; b.damage += dmg; }
            JsonObject m = move(att.id, ATTACK, image, info);
            m.add("hitPoints", hp(a, hpA, hpB));
            log.add(m);
        }
        long winner = hpB <= 0 ? a.id : hpA <= 0 ? b.id : -1;
        JsonObject last = winner == -1 ? move(-1, DRAW, "draw", "Both fighters are still standing: draw")
                : move(winner == a.id ? b.id : a.id, DEAD, "dead", (winner == a.id ? b.name : a.name) + " falls");
        last.add("hitPoints", hp(a, hpA, hpB));
        log.add(last);
        int pa = winner == a.id ? 20 : winner == -1 ? 0 : -10, pb = winner == b.id ? 20 : winner == -1 ? 0 : -10;
        a.points = Math.max(0, a.points + pa); b.points = Math.max(0, b.points + pb);
        for (Char x : new Char[]{a, b}) {
            int k = winner == x.id ? 0 : winner == -1 ? 2 : 1;
            x.weekly[k]++; x.global[k]++;
            x.history.addFirst(o("userId", x.id, "opponentUserName", (x == a ? b : a).name,
                    "typeOfEndFight", k == 0 ? END_OF_FIGHT : k == 2 ? DRAW : DEAD, "pointsAfterFight", x.points));
        }
        JsonObject end = move(winner, END_OF_FIGHT, winner == -1 ? "draw" : winner == a.id ? "won" : "lost",
                winner == -1 ? "Draw" : (winner == a.id ? a.name : b.name) + " wins");
        end.add("hitPoints", hp(a, hpA, hpB));
        end.add("leaderBoardPoints", o("firstUserId", a.id, "firstUserPoints", a.points, "firstUserProgress", pa,
                "secondUserPoints", b.points, "secondUserProgress", pb));
        log.add(end);
        bump(a, "fight", 1);
        if (winner == a.id) bump(a, "win", 1);
        opponent(a, true);
        return o("success", true, "message", winner == a.id ? "won" : winner == -1 ? "draw" : "lost", "battleLog", log);
    }

    List<Char> board(long serverId) {
        ensureBots(serverId);
        List<Char> l = new ArrayList<>();
        for (Char c : chars.values()) if (c.serverId == serverId) l.add(c);
        l.sort(Comparator.comparingInt((Char c) -> -c.points).thenComparingLong(c -> c.id));
        return l;
    }

    JsonObject boardUser(Char c, int rank, Char me) {
        return o("userId", c.id, "rank", rank, "points", c.points, "userName", c.name, "userLvl", c.level, "currentUser", c == me,
                "weeklyStatistics", o("id", c.id, "wins", c.weekly[0], "loses", c.weekly[1], "draws", c.weekly[2]),
                "globalStatistics", o("id", c.id, "wins", c.global[0], "loses", c.global[1], "draws", c.global[2]),
                "fightStatistics", o("id", c.id, "damageDealt", c.damage));
    }

    JsonElement leaderBoard(Req r) {
        Char c = user(r);
        List<Char> l = board(c.serverId);
        int offset = (int) Math.max(0, num(r.body(), 0, "offset")), limit = (int) Math.max(1, num(r.body(), 50, "limit"));
        JsonArray users = new JsonArray();
        for (int i = offset; i < Math.min(l.size(), offset + limit); i++) users.add(boardUser(l.get(i), i + 1, c));
        return o("leaderBoardUsers", users, "currentUserLeaderBoard", boardUser(c, l.indexOf(c) + 1, c));
    }

    JsonObject weekly(int place) {
        int amount = place >= 1 && place <= WEEKLY_REWARDS.length ? WEEKLY_REWARDS[place - 1] : 0;
        return o("position", place, "amountOfRewards", amount, "currencyRewardType", DIAMONDS,
                "description", place + (place % 100 / 10 == 1 ? "th" : switch (place % 10) { case 1 -> "st"; case 2 -> "nd"; case 3 -> "rd"; default -> "th"; }));
    }

    JsonElement weeklyRewards(Req r) {
        Char c = user(r);
        JsonArray list = new JsonArray();
        for (int p = 1; p <= WEEKLY_REWARDS.length; p++) list.add(weekly(p));
        return o("rewards", list, "user_rewards", weekly(board(c.serverId).indexOf(c) + 1), "diamond_type", shopItem(base, DIAMONDS));
    }

    // ---- push ----

    JsonElement topics(Req r) {
        List<String> t = new ArrayList<>(List.of("weekly_pvp_wipe", "daily_quest_wipe"));
        for (Char c : chars.values()) if (!c.bot && c.token.equals(r.token())) t.add("server_" + c.serverId);
        return o("topics", t);
    }

    JsonElement pushToken(Req r) {
        String push = str(r.body(), "push_token", "pushToken");
        if (push == null || push.isBlank()) throw bad("missing push_token");
        int n = 0;
        for (Char c : chars.values())
            if (!c.bot && c.token.equals(r.token()) && (c.device == null || r.device() == null || c.device.equals(r.device()))) { c.pushToken = push; n++; }
        return o("push_token", push, "characters", n);
    }
}
