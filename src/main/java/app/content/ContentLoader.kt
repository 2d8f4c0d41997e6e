package app.content

import app.page.ContentInfo
import app.page.PageInfo
import app.settings.CallContinuationCallback
import app.util.WebContentDataProducer
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import model.ContentEntry
import model.ContentWrapper
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Loads pages over HTTP into the content state, through the client that the navigation service makes.
 */
class ContentLoader(
    val scope: CoroutineScope,
    private val navigationService: () -> Any?,
    private val launchUrl: () -> String,
    private val contentState: MutableStateFlow<ContentWrapper?>,
) {
    private val client by lazy { navigationService() as OkHttpClient }

    /**
     * A null request loads the launch URL. False, with the state left as it was, when the URL
     * can't be parsed, the call fails or the status is not a success.
     */
    suspend fun load(request: ContentRequest?): Boolean {
        val url = (request?.url ?: launchUrl()).toHttpUrlOrNull() ?: return false
        return try {
            val response = suspendCancellableCoroutine<Response> {
                client.newCall(Request.Builder().url(url).build()).enqueue(CallContinuationCallback(it))
            }
            response.use {
                if (!it.isSuccessful) return false
                val data = withContext(Dispatchers.IO) { WebContentDataProducer(it)() }
                contentState.value = ContentWrapper(ContentEntry(ContentInfo(data.url, PageInfo(data.pageOptions)), data))
            }
            true
        } catch (e: IOException) {
            false
        }
    }
}
