/*
 * Input filter that caps text at maxLength characters and rejects whole insertions containing
 * anything other than letters, digits and one extra allowed character.
 */
package com.solsatra.android.ANMP.GloftF3HM;

import android.text.InputFilter;
import android.text.Spanned;

final class LengthLimitFilter implements InputFilter
{
    private int maxLength;

    public LengthLimitFilter(int i)
    {
        maxLength = i;
    }

    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, 
            int dstart, int dend)
    {
        CharSequence s1;
        // Room left once dstart..dend is replaced, e.g. max 10, dest length 8 and 2 chars replaced
        // leave 10 - (8 - 2) = 4.
        int l = maxLength - (dest.length() - (dend - dstart));
        if(l <= 0)
        {
            s1 = "";
        } else
        if(l >= end - start)
        {
            for(int k = start; k < end; k++)
                if(!Character.isLetterOrDigit(source.charAt(k)) && source.charAt(k) != '\211')
                    return "";

            // null accepts the source unchanged. An insertion that only partly fits is instead cut
            // to its first l characters, with no character check.
            s1 = null;
        } else
        {
            s1 = source.subSequence(start, l + start);
        }

        return s1;
    }
}
