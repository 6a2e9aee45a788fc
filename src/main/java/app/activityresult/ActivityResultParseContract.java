/*
 * Returns a new a_2 built straight from the result intent and result code, with no checks or
 * parsing.
 */
package app.activityresult;

import android.content.Intent;

import androidx.activity.result.c_2;

public final class ActivityResultParseContract extends c_2 {
   @Override
   public Object A(Intent intent, int i) {
      return new androidx.activity.result.a_2(intent, i);
   }
}
