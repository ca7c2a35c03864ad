/*
 * Orders languages by native display name, using case-sensitive String comparison.
 */
package app.files.sync

class AppLanguageNameComparator : Comparator<AppLanguage> {
    override fun compare(o1: AppLanguage, o2: AppLanguage): Int {
        return o1.displayName.compareTo(o2.displayName)
    }
}
