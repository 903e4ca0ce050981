// Stand-in for the game's server (not the real server): the fixed game data it serves and small JSON helpers.
package gameserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

/** Kinds of items, stats, currencies, resources, dungeons, expeditions and quests, as the client's models number them. */
final class Catalog {
    private Catalog() { }

    static final String[] SERVERS = {"Server 1", "Server 2", "Server 3"};
    static final int INVENTORY_SIZE = 30, ADS_PER_DAY = 3, REROLLS_PER_DAY = 3, DUNGEON_ENTRIES = 3, REROLL_DIAMONDS = 20;
    static final String AD_TYPE = "SHOP_DIAMONDS_AD";
    static final String[] RARITY = {"Common", "Uncommon", "Magic", "Rare", "Epic", "Legend"};

    // Equip positions (client's InventoryImpl.EquipSlot; 7 and 8 are the jewellery slots), NONE = not equipped.
    static final String[] SLOTS = {"helmet", "chest", "pants", "gloves", "boots", "left_hand", "right_hand", "ring", "amulet"};
    static final int NONE = -1, LEFT = 5, RIGHT = 6;
    // Item classes (ItemCategory): ARMOR 0, JEWELERY 1, WEAPON 2.
    static final int ARMOR = 0, JEWELLERY = 1, WEAPON = 2;
    // Advanced stat ids (HP = BaseStatKind.HP = 200); value type is ModifierType FLAT 0 / PERCENTAGE 1;
    // group (typeOfStat) 0 offensive, 1 defensive, 2 utility.
    static final int DAMAGE = 100, CRIT = 101, CRIT_DMG = 102, HP = 200, ARMOUR = 201, DODGE = 202, EXPLORE = 300, ESSENCE_FIND = 301;
    // Currency types (CurrencyType values).
    static final int ESSENCE = 100, L_LUCK = 101, LUCK = 102, G_LUCK = 103, BLESSING = 104, RUBY = 105, SAPPHIRE = 106, EMERALD = 107, DIAMONDS = 200;
    // Battle log event codes (BattleEventType), also PvpHistory.typeOfEndFight: END_OF_FIGHT = won, DEAD = lost, DRAW.
    static final int VERSUS = 0, ATTACK = 1, DRAW = 2, END_OF_FIGHT = 3, DEAD = 4;
    // explorationGroup of a started exploration.
    static final int GROUP_EXPEDITION = 0, GROUP_DUNGEON = 1;

    record Stat(int id, String key, String name, int valueType, int group) { }
    static final List<Stat> STATS = List.of(
            new Stat(DAMAGE, "stat_damage", "Damage", 0, 0), new Stat(CRIT, "stat_crit_chance", "Critical chance", 1, 0),
            new Stat(CRIT_DMG, "stat_crit_damage", "Critical damage", 1, 0), new Stat(HP, "stat_hp", "Health", 0, 1),
            new Stat(ARMOUR, "stat_armor", "Armor", 0, 1), new Stat(DODGE, "stat_dodge", "Dodge", 1, 1),
            new Stat(EXPLORE, "stat_exploration", "Exploration bonus", 1, 2), new Stat(ESSENCE_FIND, "stat_essence_find", "Essence find", 1, 2));

    record ItemKind(int type, String name, int cls, int cost, int slot, boolean dual, boolean otherHand, int primary) { }
    static final List<ItemKind> ITEMS = List.of(
            new ItemKind(0, "Helmet", ARMOR, 8, 0, false, false, ARMOUR), new ItemKind(1, "Chest armour", ARMOR, 15, 1, false, false, ARMOUR),
            new ItemKind(2, "Leg guards", ARMOR, 12, 2, false, false, ARMOUR), new ItemKind(3, "Gloves", ARMOR, 6, 3, false, false, ARMOUR),
            new ItemKind(4, "Boots", ARMOR, 6, 4, false, false, ARMOUR), new ItemKind(5, "Sword", WEAPON, 10, LEFT, false, true, DAMAGE),
            new ItemKind(6, "Great axe", WEAPON, 20, LEFT, true, false, DAMAGE), new ItemKind(7, "Shield", ARMOR, 12, RIGHT, false, false, HP),
            new ItemKind(8, "Ring", JEWELLERY, 3, 7, false, false, CRIT), new ItemKind(9, "Amulet", JEWELLERY, 5, 8, false, false, HP));

    record CurrencyKind(int type, String key, String name, boolean vip, int start, String description) { }
    static final List<CurrencyKind> CURRENCIES = List.of(
            new CurrencyKind(ESSENCE, "essence", "Essence", false, 20, "Pays for enchanting."),
            new CurrencyKind(L_LUCK, "lesser_scroll_of_luck", "Lesser scroll of luck", false, 1, "Raises an enchant's chance by 5%."),
            new CurrencyKind(LUCK, "scroll_of_luck", "Scroll of luck", false, 0, "Raises an enchant's chance by 10%."),
            new CurrencyKind(G_LUCK, "greater_scroll_of_luck", "Greater scroll of luck", false, 0, "Raises an enchant's chance by 20%."),
            new CurrencyKind(BLESSING, "scroll_of_blessing", "Scroll of blessing", false, 1, "Keeps an item from being destroyed by a failed enchant."),
            new CurrencyKind(RUBY, "ruby", "Ruby", false, 10, "A gem for crafting jewellery."),
            new CurrencyKind(SAPPHIRE, "sapphire", "Sapphire", false, 5, "A gem for crafting jewellery."),
            new CurrencyKind(EMERALD, "emerald", "Emerald", false, 5, "A gem for crafting jewellery."),
            new CurrencyKind(DIAMONDS, "diamonds", "Diamonds", true, 50, "Pays for rerolls and enchants."));

    record ResourceKind(int type, String name, int amountToMine, long timeToMine, int limit, int exp, int unlockLevel, int start) { }
    static final List<ResourceKind> RESOURCES = List.of(
            new ResourceKind(0, "Copper ore", 1, 5, 200, 1, 1, 40), new ResourceKind(1, "Iron ore", 1, 10, 150, 2, 1, 15),
            new ResourceKind(2, "Silver ore", 1, 20, 100, 4, 3, 0), new ResourceKind(3, "Gold ore", 1, 40, 80, 8, 5, 0),
            new ResourceKind(4, "Mithril ore", 1, 55, 50, 15, 8, 0));

    /** A dungeon (duration 0) or an expedition; rewards are pairs of currency type and amount. */
    record Trip(int type, String name, int rarity, long duration, int exp, int rate, int minLevel, int... rewards) { }
    static final List<Trip> DUNGEONS = List.of(
            new Trip(0, "Rat cellar", 0, 0, 20, 90, 1, ESSENCE, 5, RUBY, 1), new Trip(1, "Goblin cave", 1, 0, 35, 80, 1, ESSENCE, 8, SAPPHIRE, 1),
            new Trip(2, "Old crypt", 2, 0, 50, 70, 1, ESSENCE, 12, EMERALD, 2), new Trip(3, "Spider nest", 2, 0, 60, 65, 3, ESSENCE, 15, L_LUCK, 1),
            new Trip(4, "Dragon lair", 4, 0, 150, 40, 5, DIAMONDS, 5, LUCK, 1));
    static final List<Trip> EXPEDITIONS = List.of(
            new Trip(0, "Forest walk", 0, 60_000, 10, 95, 1, ESSENCE, 3), new Trip(1, "River trail", 1, 300_000, 25, 85, 1, ESSENCE, 6, RUBY, 1),
            new Trip(2, "Mountain pass", 2, 900_000, 60, 70, 2, SAPPHIRE, 2, EMERALD, 1), new Trip(3, "Lost ruins", 3, 2_700_000, 150, 55, 4, DIAMONDS, 5, G_LUCK, 1));

    /** counter: what request bumps it ("level" reads the character's level). */
    record Quest(String uid, boolean daily, String title, String name, String counter, int target, int... rewards) { }
    static final List<Quest> QUESTS = List.of(
            new Quest("daily_craft", true, "Busy anvil", "Craft 3 items", "craft", 3, DIAMONDS, 2, ESSENCE, 5),
            new Quest("daily_fight", true, "Arena warm-up", "Fight 2 PvP battles", "fight", 2, ESSENCE, 10),
            new Quest("daily_dungeon", true, "Delver", "Enter a dungeon", "dungeon", 1, RUBY, 1),
            new Quest("daily_expedition", true, "Wanderer", "Finish an expedition", "expedition", 1, SAPPHIRE, 1),
            new Quest("ach_level_5", false, "Seasoned", "Reach level 5", "level", 5, DIAMONDS, 20),
            new Quest("ach_craft_25", false, "Apprentice smith", "Craft 25 items", "craft", 25, DIAMONDS, 10),
            new Quest("ach_win_10", false, "Gladiator", "Win 10 PvP battles", "win", 10, DIAMONDS, 15),
            new Quest("ach_extract_10", false, "Essence hunter", "Extract essence 10 times", "extract", 10, L_LUCK, 2));

    static final int[] WEEKLY_REWARDS = {100, 60, 40, 20, 10};   // diamonds for places 1..5
    static final String[] BOT_NAMES = {"Grumwald", "Sera Vane", "Old Tobin", "Kestrel"};

    static <T> T find(List<T> list, java.util.function.Predicate<T> p) {
        for (T t : list) if (p.test(t)) return t;
        return null;
    }
    static Stat stat(int id) { return find(STATS, s -> s.id() == id); }
    static CurrencyKind currency(int type) { return find(CURRENCIES, c -> c.type() == type); }

    /** Cumulative experience needed to reach a level (level 1 = 0). */
    static long levelExp(int level) { return 50L * level * (level - 1); }

    // ---- JSON ----

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Iterable<?> it) { JsonArray a = new JsonArray(); for (Object o : it) a.add(j(o)); return a; }
        return new JsonPrimitive(v.toString());
    }

    /** An object from key/value pairs; null values are left out (so nullable model fields stay null). */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }

    static String img(String base, String name) { return base + "images/" + name + ".png"; }

    static JsonObject shopItem(String base, int type) {   // ShopItemInfo
        CurrencyKind c = currency(type);
        return o("localeStringName", c.name(), "localeStringDescription", c.description(), "typeOfItem", c.type(),
                "vipType", c.vip(), "defaultImagePng", img(base, "currency_" + c.key()), "localizedName", c.name());
    }

    static JsonArray shopItems(String base) {
        JsonArray a = new JsonArray();
        for (CurrencyKind c : CURRENCIES) a.add(shopItem(base, c.type()));
        return a;
    }

    static JsonArray itemTypes(String base) {   // ItemType
        JsonArray a = new JsonArray();
        for (ItemKind k : ITEMS)
            a.add(o("localeStringName", "item_" + k.type(), "typeOfItem", k.type(), "itemClass", k.cls(), "itemResourceCost", k.cost(),
                    "localizedName", k.name(), "defaultImagePng", img(base, "item_" + k.type())));
        return a;
    }

    static JsonArray positions(String base) {   // ItemEquippedPosition
        JsonArray a = new JsonArray();
        for (int i = 0; i < SLOTS.length; i++) a.add(o("itemPosition", i, "defaultImagePng", img(base, "slot_" + SLOTS[i])));
        return a;
    }

    static JsonObject advancedStat(long id, int statId, int value, boolean primary) {   // AdvancedStat + AdvancedStatType
        Stat s = stat(statId);
        return o("id", id, "name", s.name(), "value", value, "primary", primary, "statType",
                o("localeStingName", s.key(), "statType", s.id(), "valueType", s.valueType(), "typeOfStat", s.group()));
    }

    static JsonObject resourceImages(String base, ResourceKind r) {   // ResourcePngImages
        String n = "resource_" + r.type();
        return o("resourceType", r.type(), "emptyImageName", img(base, n + "_empty"), "filledImageName", img(base, n + "_filled"),
                "smallImageName", img(base, n + "_small"), "smallEmptyImageName", img(base, n + "_small_empty"),
                "blockedImageName", img(base, n + "_blocked"), "blockedInfo", "Unlocks at level " + r.unlockLevel());
    }

    static JsonArray possibleRewards(String base, int[] rewards) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < rewards.length; i += 2) a.add(shopItem(base, rewards[i]));
        return a;
    }
}
