package app.diagnostics;

/**
 * Exposes a single text label through getLabel().
 */
public interface Labeled {

    String getLabel();

    final class Helpers {

        /**
         * The default label: the simple name of the labeled class (e.g. "MainActivity").
         */
        public static String resolve(Labeled labeled) {
            return labeled.getClass().getSimpleName();
        }
    }
}
