/*
 * Returns the default SharedPreferences for the owner's context from PreferenceManager, looking
 * them up again on every call.
 */
package app.entrypoint

import android.content.SharedPreferences
import androidx.preference.PreferenceManager

internal class DefaultPreferencesLambda(private val owner: EntryPointDependenciesImpl) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(owner.context)
}
