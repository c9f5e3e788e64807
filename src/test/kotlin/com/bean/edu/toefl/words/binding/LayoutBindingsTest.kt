/*
 * Inflates every layout that DataBinderMapperImpl recognises through DataBindingUtil. For each one
 * it casts the result to the generated binding class named after the layout when that class
 * exists, and sets a sample item on the row layouts listed in items. It then attaches the activity
 * as lifecycle owner and runs the pending bindings. Failures are gathered as text instead of
 * thrown, so one run reports every broken layout together.
 */
package com.bean.edu.toefl.words.binding

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bean.edu.toefl.words.AppTestSupport
import com.bean.edu.toefl.words.BR
import com.bean.edu.toefl.words.models.Language
import com.bean.edu.toefl.words.models.Question
import com.bean.edu.toefl.words.models.ResultX
import com.bean.edu.toefl.words.repository.local.db.entity.Remind
import com.bean.edu.toeic.words.basic.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Every layout the app's DataBinderMapperImpl maps inflates through DataBindingUtil into its binding
 * class (the `databinding.*` type the screens cast it to, where they name one) and binds.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingsTest {

    @Before
    fun setUp() = AppTestSupport.installBundledDatabase()

    @After
    fun tearDown() = AppTestSupport.tearDown()

    @Test
    fun everyMappedLayoutInflatesIntoItsBindingAndBinds() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val mapper = com.bean.edu.toefl.words.DataBinderMapperImpl()
        // getLayoutId is looked up with the "layout/<name>_0" tag key and returns 0 for layouts
        // without data binding, so only bound layouts remain.
        val layouts = R.layout::class.java.fields.filter { mapper.getLayoutId("layout/${it.name}_0") != 0 }
        // the item every list adapter sets before its row binds
        val items = mapOf(
            "item_example" to (BR.example to "Deliver the <b>goods</b>."),
            "item_grammar" to (BR.grammar to ResultX("Grammar", "a goods", "goods", "Use a noun", null, null, emptyList(), null)),
            "item_language" to (BR.language to Language.createEnglish()),
            "item_remind" to (BR.remind to Remind(1, 2, "Monday")),
            "item_result" to (BR.question to Question(1, "deliver", null, "deliver", "deliver", "1of1"))
        )
        val failures = layouts.mapNotNull { field ->
            runCatching {
                // With attachToParent false, the throwaway FrameLayout only supplies layout
                // params, and the binding's root stays detached.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, field.getInt(null), FrameLayout(activity), false)
                // the name Gradle would generate: activity_drawer -> databinding.ActivityDrawerBinding
                val named = field.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
                // When no class has that name, getOrNull skips the cast. When a class exists but
                // does not match, Class.cast throws, and the outer runCatching records the
                // failure.
                runCatching { Class.forName("com.bean.edu.toefl.words.databinding.$named") }.getOrNull()?.cast(binding)
                // Only layouts named in items get a variable; the rest bind with their variables
                // unset.
                items[field.name]?.let { (id, item) -> binding.setVariable(id, item) }
                binding.lifecycleOwner = activity
                // Forces the binding expressions to run now, so any error they throw is caught by
                // runCatching for this layout.
                binding.executePendingBindings()
            }.exceptionOrNull()?.let { "${field.name}: $it" }
        }
        assertEquals(41, layouts.size)
        // Joining the messages into one string makes a failing assertion list every layout
        // together with its exception.
        assertEquals("", failures.joinToString("\n"))
    }
}
