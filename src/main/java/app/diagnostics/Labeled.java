package app.diagnostics;

/**
 * Exposes a single text label through getLabel().
 */
public interface Labeled {

    String getLabel();

    final class Helpers {

        public static String resolve(Labeled labeled) {
            return null;
        }
    }
}
