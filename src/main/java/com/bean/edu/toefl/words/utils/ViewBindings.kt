/*
 * Supplies data binding adapters that layouts invoke through XML attributes, each turning a bound
 * value into view state: input colouring, backgrounds and tints, ad visibility from a stored
 * purchase flag, Glide image loading, flag icons, whitespace-split tag chips, RecyclerView state
 * delivery and an underlined bold prefix. The adapters hold no state of their own except
 * failedImageIds, which loadImage appends to when a load fails for a view whose content
 * description parses as a number. loadImage also reaches outside its own view, toggling a report
 * button it finds under the image's parent.
 */
package com.bean.edu.toefl.words.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bean.edu.toefl.words.callback.ValueCallback
import com.bean.edu.toefl.words.di.GlideProvider
import com.bean.edu.toeic.words.basic.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.flexbox.FlexboxLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import timber.log.Timber

object ViewBindings {
    /**
     * Appended to by loadImage with no de-duplication, so an id that fails twice appears twice.
     */
    @JvmStatic
    val failedImageIds = mutableListOf<Long>()

    @BindingAdapter("inputBackground", "content")
    @JvmStatic
    fun setInputBackground(
        editText: EditText,
        inputText: String?,
        wordText: String?
    ) {
        // The field is grey while the entry is empty, equals the word ignoring case, or is a
        // case-sensitive prefix of it, and red otherwise; it turns white once the field is
        // disabled. For the word "Apple", input "App" stays grey but "app" turns red, because the
        // prefix test respects case while the full-match test does not.
        val colorResId =
            if (editText.isEnabled) {
                if (TextUtils.isEmpty(inputText))
                    R.color.grey_300
                else {
                    if (inputText.equals(wordText, ignoreCase = true))
                        R.color.grey_300
                    else {
                        if (wordText != null && wordText.startsWith(inputText ?: "") && wordText.indexOf(inputText ?: "") == 0) {
                            R.color.grey_300
                        } else {
                            R.color.red_700
                        }
                    }
                }
            } else {
                R.color.white
            }
        val color = ContextCompat.getColor(editText.context, colorResId)
        editText.setBackgroundColor(color)
    }

    @BindingAdapter("custom_background")
    @JvmStatic
    fun setCustomBackground(
        view: View,
        colorResId: Int?
    ) {
        // A null binding leaves the current background untouched; otherwise a plain ColorDrawable
        // replaces whatever drawable the view had.
        colorResId ?: return
        val color = ContextCompat.getColor(view.context, colorResId)
        val drawable = ColorDrawable(color)
        view.background = drawable
    }

    @BindingAdapter("app:custom_tint_color")
    @JvmStatic
    fun setCustomTintColor(
        imageView: ImageView,
        colorResId: Int?
    ) {
        // A null value leaves the existing tint in place; a colour becomes a single-state list, so
        // every view state gets the same tint.
        colorResId ?: return
        val color = ContextCompat.getColor(imageView.context, colorResId)
        imageView.imageTintList = ColorStateList.valueOf(color)
    }

    @JvmStatic
    @BindingAdapter("adsVisible")
    fun updateAdVisibility(
        view: View,
        visibility: Int?
    ) {
        // Whether ads show depends on the is_purchase boolean in the words_shared preferences,
        // which counts as not purchased when the key is missing.
        val prefs = view.context.getSharedPreferences(
            "words_shared", Context.MODE_PRIVATE
        )
        Timber.d("hideAds ${prefs.getBoolean("is_purchase", false)}")

        if (!prefs.getBoolean("is_purchase", false)) {
            view.visibility = View.VISIBLE
            // Each binding pass on a view that is not purchased builds a fresh request; only an
            // AdView loads it, and any other view is just made visible.
            val adRequest = AdRequest.Builder().build()
            when (view) {
                is AdView -> view.loadAd(adRequest)
            }
        } else {
            view.visibility = View.GONE
        }
    }

    @JvmStatic
    @BindingAdapter("imageUrl")
    fun loadImage(
        imageView: ImageView,
        imgUrl: String?
    ) {
        // The view is made visible up front because an earlier failed load may have hidden this
        // same view.
        imageView.visibility = View.VISIBLE
        // A view whose content description is "user" falls back to the user drawable on error;
        // every other view falls back to the generic error drawable.
        val errorDrawableRes =
            if (imageView.contentDescription == "user")
                R.drawable.user
            else
                R.drawable.error

        GlideProvider
            .getRequestManager(imageView.context)
            .load(imgUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    if (imageView.contentDescription.isNotEmpty()) {
                        // non-numeric descriptions such as "user" carry no image id
                        val imageId = imageView.contentDescription.toString().toLongOrNull()
                        if (imageId != null) {
                            failedImageIds.add(imageId)
                            Timber.d("isLoading fail $failedImageIds")
                        }
                    }


                    (imageView.parent as View?)?.run {
                        // The report button is looked up among the descendants of the image's
                        // parent and hidden, so no report is offered for an image that never
                        // loaded; if the parent has no such view, nothing changes.
                        val btnReport = findViewById<ImageView>(R.id.detail_btn_report)
                        if (btnReport != null) {
                            btnReport.visibility = View.GONE
                        }
                    }

                    // Hiding the image also hides its placeholder or error drawable. Returning
                    // false lets Glide still apply its own error handling to the target.
                    imageView.visibility = View.GONE
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {

                    (imageView.parent as View?)?.run {
                        // A successful load brings the report button back, undoing a hide left by
                        // an earlier failure under the same parent.
                        val btnReport = findViewById<ImageView>(R.id.detail_btn_report)
                        if (btnReport != null) {
                            btnReport.visibility = View.VISIBLE
                        }
                    }
                    return false
                }
            })
            .placeholder(R.drawable.progress_animation)
            .error(errorDrawableRes)
            .into(imageView)

    }

    @JvmStatic
    @BindingAdapter("bind_flag")
    fun setFlagBitmap(
        imageView: ImageView,
        mean: String
    ) {
        // An unknown code returns early, so the image keeps whatever it showed before; "in" is
        // backquoted because it is a Kotlin keyword.
        val flagRes =
            when (mean) {
                "bd" -> R.mipmap.bd
                "sd" -> R.mipmap.sd
                "kr" -> R.mipmap.kr
                "es" -> R.mipmap.es
                "in" -> R.mipmap.`in`
                "cn" -> R.mipmap.cn
                "en" -> R.mipmap.en
                "fr" -> R.mipmap.fr
                "de" -> R.mipmap.de
                "ge" -> R.mipmap.ge
                "id" -> R.mipmap.id
                "dm" -> R.mipmap.dm
                "it" -> R.mipmap.it
                "jp" -> R.mipmap.jp
                "pt" -> R.mipmap.pt
                "pl" -> R.mipmap.pl
                "ru" -> R.mipmap.ru
                "tr" -> R.mipmap.tr
                "my" -> R.mipmap.my
                "nl" -> R.mipmap.nl
                "hg" -> R.mipmap.hg
                "nw" -> R.mipmap.nw
                "fl" -> R.mipmap.fl
                "th" -> R.mipmap.th
                "sa" -> R.mipmap.sa
                "un" -> R.mipmap.un
                "vn" -> R.mipmap.vn
                "cz" -> R.mipmap.cz
                "rm" -> R.mipmap.rm
                else -> return
            }

        imageView.setImageResource(flagRes)
    }

    @JvmStatic
    @BindingAdapter("bind_flex")
    fun setFlexTags(
        flexboxLayout: FlexboxLayout,
        flex: String
    ) {
        // 删除所有现有的标签
        flexboxLayout.removeAllViews()

        // 用正则拆分文本，所有的单个空格/多个空格等
        val tags = flex.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }

        // 添加新的标签
        for (tag in tags) {
            // Each tag becomes its own bold, centred, white TextView. The split drops only
            // trailing empty pieces, so " a  b " yields "", "a", "b", and the leading space
            // produces an empty chip.
            val textView = TextView(flexboxLayout.context)
            textView.setTypeface(null, Typeface.BOLD)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // getDimension already returns pixels, so the size is applied in PX to avoid scaling
            // it a second time; the padding below truncates the same kind of pixel value to Int.
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                flexboxLayout.context.resources.getDimension(R.dimen.text_size_medium)
            )
            textView.gravity = Gravity.CENTER
            textView.setPadding(
                flexboxLayout.context.resources.getDimension(R.dimen.margin_padding_size_micro)
                    .toInt(),
                flexboxLayout.context.resources.getDimension(R.dimen.margin_padding_size_micro)
                    .toInt(),
                flexboxLayout.context.resources.getDimension(R.dimen.margin_padding_size_micro)
                    .toInt(),
                flexboxLayout.context.resources.getDimension(R.dimen.margin_padding_size_micro)
                    .toInt(),
            )

            textView.setTextColor(
                ContextCompat.getColor(
                    flexboxLayout.context,
                    R.color.white
                )
            )
            textView.setBackgroundResource(R.drawable.bg_rect_item_puzzle)
            textView.layoutParams = layoutParams
            textView.text = tag
            flexboxLayout.addView(textView)
        }
    }

    @BindingAdapter("icon")
    @JvmStatic
    fun setIcon(
        imageView: ImageView,
        resId: Int) {
        imageView.setImageResource(resId)
    }

    @BindingAdapter("adapter_data")
    @JvmStatic
    fun <T> setAdapterData(
        recyclerView: RecyclerView,
        uiState: T
    ) {
        val adapter = recyclerView.adapter
        // Only adapters implementing ValueCallback receive the state, and a null state is
        // skipped. The cast does not check T against the adapter's type.
        if (adapter is ValueCallback<*> && uiState != null) {
            @Suppress("UNCHECKED_CAST")
            val callback = adapter as ValueCallback<T>
            callback.accept(uiState)
        }
    }

    @BindingAdapter(value = ["boldprefixText", "boldprefix"], requireAll = true)
    @JvmStatic
    fun setBoldPrefix(
        textView: TextView,
        content: String,
        matchString: String
    ) {
        // The prefix is underlined and bold, followed by a space and then the content. Both
        // strings go into the HTML unescaped, so any markup in them is interpreted rather than
        // shown. With requireAll, the adapter runs only when both attributes are bound.
        val htmlText = "<u><b>$matchString</b></u> $content"
        val spanned = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        textView.text = spanned
    }

}

/**
 * Kotlin form of [ViewBindings.setIcon] for the screens' buttons.
 */
fun ImageView.setIcon(resId: Int) = ViewBindings.setIcon(this, resId)

/**
 * Kotlin form of [ViewBindings.setCustomTintColor]. Only the tint is kept, so the colour resource
 * reads back as null.
 */
var ImageView.customTintColor: Int?
    get() = null
    set(value) = ViewBindings.setCustomTintColor(this, value)
