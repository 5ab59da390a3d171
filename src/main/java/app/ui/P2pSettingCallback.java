/*
 * Stores whether P2P is enabled for this client, using the result of a Volley request. Both
 * response branches read an integer from the JSON reply and save it as a boolean under
 * p2pEnabledForClient through the shared editor. Errors and unreadable replies store true.
 */
package app.ui;

import android.content.SharedPreferences;


import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class P2pSettingCallback implements Response.Listener, Response.ErrorListener {
   public final int kind;
   /**
    * The editor passed in at construction; each result is written to it and applied at once.
    */
   public final SharedPreferences.Editor editor;


   @Override
   public void onResponse(Object response) {
      SharedPreferences.Editor editor;
      // Both branches do the same work; kind only picks which one runs.
      switch(this.kind) {
      case 0:
         editor = this.editor;
         JSONObject result = (JSONObject)response;

         try {
            boolean enabled;
            // Any non-zero value enables P2P, so 1 or 2 gives true and 0 gives false.
            if (result.getInt("") != 0) {
               enabled = true;
            } else {
               enabled = false;
            }

            editor.putBoolean("p2pEnabledForClient", enabled);
            editor.apply();
         } catch (Exception e) {
            editor.putBoolean("p2pEnabledForClient", true);
            editor.apply();
         }
         break;
      default:
         editor = this.editor;
         JSONObject resultJson = (JSONObject)response;

         try {
            boolean enabled;
            if (resultJson.getInt("") != 0) {
               enabled = true;
            } else {
               enabled = false;
            }

            editor.putBoolean("p2pEnabledForClient", enabled);
            editor.apply();
         } catch (Exception e) {
            editor.putBoolean("p2pEnabledForClient", true);
            editor.apply();
         }
      }

   }

   @Override
   public void onErrorResponse(VolleyError error) {
      // Request errors store true for every kind.
      switch(this.kind) {
      case 1:
         editor.putBoolean("p2pEnabledForClient", true);
         editor.apply();
         break;
      default:
         SharedPreferences.Editor fallbackEditor = this.editor;
         fallbackEditor.putBoolean("p2pEnabledForClient", true);
         fallbackEditor.apply();
      }

   }

   /**
    * Every kind stores the same editor, so kind affects only which switch branch runs later.
    */
   public P2pSettingCallback(SharedPreferences.Editor editor,   int kind) {
      super();
      this.kind = kind;
      switch (kind) {
         case 1:

            this.editor = editor;
            break;
         case 2:
            this.editor = editor;
            break;
         default:
            this.editor = editor;
      }
   }
}
