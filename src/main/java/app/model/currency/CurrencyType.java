/*
 * Gives each currency an int code: 100 to 107 in declaration order for the first eight, then 200
 * for DIAMONDS. CurrencyTypeLookup.fromValue turns a code back into its constant through an
 * explicit switch, so any new constant also needs a new case there.
 */
package app.model.currency;

public enum CurrencyType {

    ESSENCE(100),
    L_SCROLL_OF_LUCK(101),
    SCROLL_OF_LUCK(102),
    G_SCROLL_OF_LUCK(103),
    SCROLL_OF_BLESSING(104),
    RUBY(105),
    SAPPHIRE(106),
    EMERALD(107),
    DIAMONDS(200);

    public final int value;

    CurrencyType(final int value) {
        this.value = value;
    }

    public final static class CurrencyTypeLookup {

        public final CurrencyType fromValue(final int value) {
            final CurrencyType currencyType;

            switch (value) {
                case 100:
                    currencyType = ESSENCE;
                    break;
                case 101:
                    currencyType = L_SCROLL_OF_LUCK;
                    break;
                case 102:
                    currencyType = SCROLL_OF_LUCK;
                    break;
                case 103:
                    currencyType = G_SCROLL_OF_LUCK;
                    break;
                case 104:
                    currencyType = SCROLL_OF_BLESSING;
                    break;
                case 105:
                    currencyType = RUBY;
                    break;
                case 106:
                    currencyType = SAPPHIRE;
                    break;
                case 107:
                    currencyType = EMERALD;
                    break;
                case 200:
                    currencyType = DIAMONDS;
                    break;
                // Any unknown code, such as 0 or 108, falls back to ESSENCE instead of failing, so
                // callers cannot tell it apart from a real 100.
                default:
                    currencyType = ESSENCE;
            }
            return currencyType;
        }
    }

    /**
     * A single shared lookup, built when the enum class initializes; use it as
     * CurrencyType.lookup.fromValue(code).
     */
    public static final CurrencyTypeLookup lookup = new CurrencyTypeLookup();
}
