/*
 * Text view that sets the Lato semibold typeface from the app assets in all three constructors. On
 * API 21 and later it also adds 0.03 em letter spacing. The font file is read again for every
 * instance created.
 */
package com.lannevo.mathformula;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class TextViewFontStylesemiBold extends AppCompatTextView {

        public TextViewFontStylesemiBold(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            init();
        }
        public TextViewFontStylesemiBold(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }
        public TextViewFontStylesemiBold(Context context) {
            super(context);
            init();
        }
        private void init() {  setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/lato_semibold.ttf"));
         if (Build.VERSION.SDK_INT >= 21) this.setLetterSpacing(0.03F);}
}
