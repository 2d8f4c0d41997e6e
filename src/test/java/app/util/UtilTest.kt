/*
 * Checks small helpers under Robolectric: JSON reading and building, a flow collector with a
 * timeout on its first value, the location-enabled check, a snackbar dismiss task, LiveData
 * collection actions and a binding callback. Each test records the expected behaviour as worked
 * values.
 */
package app.util

import android.location.LocationManager
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import app.ui.snackbar.SnackbarDismissTask
import com.google.android.material.snackbar.ShownSnackbar
import com.google.android.material.snackbar.e_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UtilTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun jsonHelpersCoerceAsDocumented() {
        val node = """{"n": 2, "z": 0, "t": "true", "s": " 12 ", "x": "abc", "a": [1], "o": {"k": 5}, "nil": null}""".parseJsonObject()
        // Expected: 2 gives true, 0 gives false and "true" gives true.
        assertEquals(listOf(true, false, true), listOf("n", "z", "t").map { node.getBoolean(it) })
        // Expected: " 12 " gives 12, "abc" gives 0, and 2 stays 2.
        assertEquals(listOf(12, 0, 2), listOf("s", "x", "n").map { node.getInt(it) })
        assertEquals(2L to 2.0f, node.getLong("n") to node.getFloat("n"))
        assertEquals("12", node.getTrimmedString("s"))
        assertEquals("5", node.getJsonObject("o")!!.getTrimmedString("k"))
        // Each lookup here is expected to give null: an array as a value, a JSON null, a number
        // read as an object, and a missing key.
        assertNull(node.getJsonValue("a") ?: node.getJsonValue("nil") ?: node.getJsonObject("n") ?: node.getJsonObject("missing"))
        assertEquals(linkedMapOf("k" to "5"), node.get("o").toStringMap())
        assertTrue(node.get("o").isNonEmptyObject())
        assertFalse(node.get("a").isNonEmptyObject())
        // The item the mapper turns into null, "x", is expected to be dropped.
        assertEquals(listOf(1, 3), parseJsonList("""["1", "x", "3"]""") { it.toIntOrNull() })
        assertEquals("""{"a":"1","b":"2"}""", mapOf("a" to "1", "b" to "2").toObjectNode().toString())
        assertEquals("""{"c":3}""", buildObjectNode { put("c", 3) }.toString())
    }

    @Test
    fun firstValueIsBoundedByTheTimeout() = runTest {
        // runTest uses virtual time, so these delays pass without real waiting.
        val values = flow { delay(100); emit(1); delay(1000); emit(2) }
        val seen = mutableListOf<Any>()
        for (timeout in listOf(null, 50L, 500L)) values.collectWithTimeoutOnFirst(timeout, { seen += it }, { seen += "timeout" })
        // All three runs append to one list, so the expected sequence holds their outputs in
        // order: no timeout, then 50 ms, then 500 ms.
        assertEquals(listOf(1, 2, "timeout", 1, 2, 1, 1, 2), seen)
    }

    @Test
    fun locationServicesCheckFollowsTheManager() {
        val manager = context.getSystemService(LocationManager::class.java)!!
        // The shadow sets the manager's location switch, which the check is expected to follow.
        shadowOf(manager).setLocationEnabled(false)
        assertFalse(LocationEnabledChecker.isLocationServiceEnabled(manager))
        shadowOf(manager).setLocationEnabled(true)
        assertTrue(LocationEnabledChecker.isLocationServiceEnabled(manager))
    }

    @Test
    fun snackbarTaskDismissesTheBarOnScreen() {
        val bar = View(context)
        val parent = FrameLayout(context).apply { addView(bar) }
        // The task is expected to take the bar off its parent, leaving no children.
        SnackbarDismissTask(e_2(ShownSnackbar(bar))).run()
        assertEquals(0, parent.childCount)
    }

    @Test
    fun liveDataCollectionsAddAndRemoveFirst() {
        val set = MutableLiveData<MutableCollection<String>>(mutableSetOf("a"))
        // Adding an element already in the set is expected to return false, and adding a new one
        // true.
        assertFalse(AddToCollectionAction(set, "a")())
        assertTrue(AddToCollectionAction(set, "b")())
        val list = MutableLiveData<MutableList<String>>(mutableListOf("a", "b"))
        val removeFirst = RemoveFirstAction(list)
        // Expected to return "a", then "b", then null once the list is empty.
        assertEquals(listOf("a", "b", null), List(3) { removeFirst() })
    }

    @Test
    fun bindingChangeCallbackPassesSenderAndProperty() {
        var got: Pair<Any?, Int>? = null
        // The callback is expected to receive the null sender and property id 7 unchanged.
        BindingChangeCallback { sender, id -> got = sender to id }.onPropertyChanged(null, 7)
        assertEquals(null to 7, got)
    }
}
