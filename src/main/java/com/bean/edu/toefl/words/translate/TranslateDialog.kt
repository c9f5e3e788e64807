/*
 * Translates the passed English text on-device into the language stored in preferences and shows
 * both texts. create puts the text in the arguments. setupViews closes the dialog when offline;
 * otherwise it binds the title, resolves the target code, warns if the model is absent and asks
 * the translator to download it. Only that download's success calls translateText, which fills the
 * subtitle. Download failure, translation success and translation failure each hide the progress
 * view. The translator follows the dialog's lifecycle.
 */
package com.bean.edu.toefl.words.translate

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.bean.edu.toefl.words.databinding.DialogTranslateBinding
import com.bean.edu.toefl.words.view.dialog.BaseBindingDialogFragment
import com.bean.edu.toefl.words.models.Language
import com.bean.edu.toefl.words.utils.JsonHelper
import com.bean.edu.toefl.words.utils.NetworkUtils
import com.bean.edu.toeic.words.basic.R
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * 翻译对话框：把传入的英文内容翻译成用户所选的语言。
 */
class TranslateDialog : BaseBindingDialogFragment() {

    override fun getLayoutId() = R.layout.dialog_translate

    private val prefs: SharedPreferences by inject()

    private var binding: DialogTranslateBinding? = null

    private lateinit var englishTranslator: Translator

    override fun setupViews() {
        // Returning here leaves binding null and englishTranslator unassigned.
        if (!NetworkUtils.isNetworkAvailable(requireContext(), true)) {
            dismiss()
            return
        }
        // 获取参数
        val content = arguments?.getString("content") ?: ""
        Timber.d("initData content $content")

        binding = dataBinding as DialogTranslateBinding

        binding?.title = content
        binding?.executePendingBindings()

        // json转对象
        val jsonLang = prefs.getString("lang", "")
        Timber.d("initData jsonLang $jsonLang")
        // The stored value is JSON for a Language whose ms field is passed as the target language
        // code. With nothing stored the target falls back to English, giving an English-to-English
        // translator.
        val targetCode = if (!jsonLang.isNullOrEmpty()) {
            JsonHelper.getInstance().fromJson(jsonLang, Language::class.java).ms
        } else {
            TranslateLanguage.ENGLISH
        }
        Timber.d("initData targetCode $targetCode")

        // 目标语言的远程模型
        val remoteModel = TranslateRemoteModel.Builder(targetCode)
            .build()
        // 创建模型管理器
        val remoteModelManager = RemoteModelManager.getInstance()
        // 检查是否已下载目标语言模型
        remoteModelManager.isModelDownloaded(remoteModel)
            .addOnSuccessListener(object : OnSuccessListener<Boolean> {
                override fun onSuccess(aBoolean: Boolean?) {
                    Timber.d("isModelDownloaded $aBoolean")
                    // 未下载时提示用户; a dialog dismissed before the answer has no context left
                    if(!aBoolean!! && isAdded){
                        Toast.makeText(requireContext(), getString(R.string.download_target_model), Toast.LENGTH_LONG)
                            .show()
                    }
                }
            })
            .addOnFailureListener(ModelDownloadErrorListener)

        // 创建一个英语到目标语言的翻译器
        val options = TranslatorOptions.Builder()
            .setSourceLanguage(TranslateLanguage.ENGLISH)
            .setTargetLanguage(targetCode)
            .build()

        englishTranslator = Translation.getClient(options)

        // 将翻译器注册到当前生命周期
        lifecycle.addObserver(englishTranslator)
        // 确保模型已下载，再翻译内容
        englishTranslator.downloadModelIfNeeded()
            .addOnSuccessListener(object : OnSuccessListener<Void> {
                override fun onSuccess(aVoid: Void?) {
                    // 模型已就绪，开始翻译
                    translateText(content)
                }
            })
            .addOnFailureListener(object : OnFailureListener {
                override fun onFailure(e: Exception) {
                    Timber.d("initData " + e.localizedMessage)
                    // 模型下载失败。

                    e.printStackTrace()
                    // Apart from the log, hiding the progress is the only visible result of a
                    // failed download; the subtitle stays unset.
                    binding?.progress?.root?.visibility = View.GONE
                }
            })
    }

    /**
     * This reads englishTranslator, so it may run only after setupViews has assigned it.
     */
    private fun translateText(content: String) {
        /**
         * 模型已下载，把内容翻译成目标语言。
         * 翻译是异步的，所以要为翻译任务添加侦听器。
         */
        englishTranslator.translate(content)
            .addOnSuccessListener(object : OnSuccessListener<String?> {
                override fun onSuccess(translatorText: String?) {
                    Timber.d("translateText $translatorText")

                    // onDestroyView nulls binding, so a result arriving after the view is gone is
                    // ignored by these safe calls.
                    binding?.subtitle = translatorText
                    binding?.executePendingBindings()

                    binding?.progress?.root?.visibility = View.GONE
                }
            })
            .addOnFailureListener(object : OnFailureListener {
                override fun onFailure(e: Exception) {
                    Timber.d("translateText " + e.localizedMessage)
                    // 翻译失败。

                    e.printStackTrace()
                    binding?.progress?.root?.visibility = View.GONE
                }
            })
    }

    override fun setupListeners() {
        // The 1000 ms debounce drops repeat taps within a second, so dismiss is not requested
        // again for each quick tap.
        binding?.speakButton?.setOnClickListener(DebouncedClickListener(1000) {
            dismiss()
        })
    }

    override fun onDestroyView() {
        // Both this class's binding and the base class's dataBinding are cleared before super
        // tears down the view.
        binding = null
        dataBinding = null
        super.onDestroyView()
    }

    /**
     * 对话框不可取消，宽度铺满屏幕
     */
    override fun onStart() {
        super.onStart()

        // Back presses and outside taps do not close the dialog; in this class it is dismissed by
        // the speak button or the offline check.
        dialog?.setCancelable(false)

        dialog?.setCanceledOnTouchOutside(false)

        val window = dialog?.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {

        /**
         * Helper function to instantiate the dialog fragment.
         */
        fun create(content: String): TranslateDialog {
            val dialog = TranslateDialog()
            // 传递参数
            val args = Bundle()
            // This key must match the one read in setupViews.
            args.putString("content", content)
            dialog.arguments = args
            return dialog
        }
    }
}
