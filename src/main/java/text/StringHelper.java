/*
 * Joins text and the number's decimal form: concat("id", 7) gives "id7", and null text gives
 * "null7".
 */
package text;

public final class StringHelper {
    public static String concat(String text, int value) {
        return text + value;
    }
}
