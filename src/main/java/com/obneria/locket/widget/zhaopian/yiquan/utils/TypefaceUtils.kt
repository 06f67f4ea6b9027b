/*
 * Loads three font weights from the app's assets, once each, and caches them in companion fields
 * for reuse across the app.
 */
package com.obneria.locket.widget.zhaopian.yiquan.utils

import android.content.Context
import android.graphics.Typeface

class TypefaceUtils {
    companion object {
        /**
         * These are set only by the getters below; reading a field directly before its getter has
         * run throws UninitializedPropertyAccessException.
         */
        lateinit var createFromAsset: Typeface
        lateinit var createFromAssetBold: Typeface
        lateinit var createFromAssetRegular: Typeface

        fun getExtraBoldTypeface(context: Context): Typeface {
            // isInitialized on the property reference tests a lateinit field without throwing.
            if (!this@Companion::createFromAsset.isInitialized) {
                createFromAsset = Typeface.createFromAsset(
                    context.assets,
                    "有爱魔兽圆体-Bold.ttf"
                )
            }
            return createFromAsset
        }

        fun getBoldTypeface(context: Context): Typeface? {
            if (!this@Companion::createFromAssetBold.isInitialized) {
                createFromAssetBold =
                    Typeface.createFromAsset(
                        context.assets,
                        "有爱魔兽圆体-Medium.ttf"
                    )
            }
            return createFromAssetBold
        }

        fun getRegularTypeface(context: Context): Typeface {
            if (!this@Companion::createFromAssetRegular.isInitialized) {
                createFromAssetRegular = Typeface.createFromAsset(
                    context.assets,
                    "有爱魔兽圆体-Regular.ttf"
                )
            }
            return createFromAssetRegular
        }

        /**
         * Preloads the extra-bold and bold fonts; the regular font still loads on its first
         * getRegularTypeface call.
         */
        fun init(context: Context){
            getExtraBoldTypeface(context)
            getBoldTypeface(context)
        }
    }
}
