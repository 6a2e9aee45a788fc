/*
 * Turns the result of a multiple-permission request into p.E applied to a list of c5.b_2 entries,
 * each built from a permission name and whether its result code equals PERMISSION_GRANTED. A
 * non-OK result code, a null intent or either extra missing gives m_2.a instead.
 */
package app.activityresult;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.c_2;

import d5.f;
import d5.m_2;
import d5.p;

import java.util.ArrayList;
import java.util.Iterator;

public final class RequestMultiplePermissionsContract extends c_2 {
   @Override
   public Object A(Intent intent, int i) {
      if (i != Activity.RESULT_OK || intent == null) {
         return m_2.a;
      }

      String[] strings = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
      int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
      if (grantResults == null || strings == null) {
         return m_2.a;
      }

      ArrayList grants = new ArrayList(grantResults.length);
      for (int result : grantResults) {
         grants.add(Boolean.valueOf(result == PackageManager.PERMISSION_GRANTED));
      }

      // Null names are dropped here but their results are not, so later names pair with shifted
      // results: names [A, null, B] with results [GRANTED, GRANTED, DENIED] give A→true, B→true.
      ArrayList permissions = new ArrayList();
      for (String permission : strings) {
         if (permission != null) {
            permissions.add(permission);
         }
      }

      // Pair each permission with whether it was granted.
      Iterator permissionIterator = permissions.iterator();
      Iterator grantIterator = grants.iterator();
      ArrayList pairs = new ArrayList(Math.min(f.x(permissions, 10), f.x(grants, 10)));

      // Pairing stops at the shorter list, so surplus names or results are left out.
      while (permissionIterator.hasNext() && grantIterator.hasNext()) {
         Object permission = permissionIterator.next();
         Object granted = grantIterator.next();
         pairs.add(new c5.b_2(permission, granted));
      }
      return p.E(pairs);
   }
}
