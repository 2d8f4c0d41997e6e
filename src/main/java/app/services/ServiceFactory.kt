package app.services

import android.content.Context
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient

object ServiceFactory {
    /**
     * A new client, its cache of cacheSize bytes in the context's cache dir.
     */
    fun create(context: Context, cacheSize: Long): OkHttpClient =
        OkHttpClient.Builder().cache(Cache(File(context.cacheDir, "http"), cacheSize)).build()
}
