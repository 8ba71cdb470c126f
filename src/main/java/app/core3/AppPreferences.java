/*
 * Wraps one private SharedPreferences file of string settings, plus a Gson-encoded list under
 * "Rack". The single-value setters write through one editor created in the constructor and commit
 * it at once, so each call is saved synchronously. saveList and saveRack instead open a fresh
 * editor and apply it in the background. Getters read straight from the preferences and fall back
 * to a default, mostly the empty string, when a key was never written. Several methods are aliases
 * that share a key, such as setHome and setFlag on "home", or getToken and getAuthToken on
 * "access_token".
 */
package app.core3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import model.HomeItem;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class AppPreferences {

    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    /**
     * Decodes the stored "Rack" JSON into a list typed by RackListType, with the same steps as
     * Gson.fromJson. A missing key returns null, a blank string returns null through the EOF case,
     * and "[]" returns an empty list. Malformed input, or content after the value, throws
     * JsonSyntaxException or JsonIOException instead of returning part of the data.
     */
    public final ArrayList getRack() {
        Gson gson = new Gson();
        Object obj = null;
        String str = this.prefs.getString("Rack", null);
        Type type = new RackListType().getType();
        if (str != null) {
            StringReader stringReader = new StringReader(str);
            JsonReader jsonReader = new JsonReader(stringReader);
            boolean emptyDocument = true;
            // Lenient mode lasts only while the single value is read; the finally block restores
            // strict mode so the trailing-content check below rejects anything after it.
            jsonReader.setLenient(true);
            try {
                // peek forces the first token to be read, so an empty string ends here with
                // EOFException while emptyDocument is still true.
                jsonReader.peek();
                emptyDocument = false;
                obj = gson.getAdapter(TypeToken.get(type)).read(jsonReader);
            } catch (EOFException e) {
                // An empty document yields null.
                if (!emptyDocument) {
                    throw new JsonSyntaxException(e);
                }
            } catch (IllegalStateException e2) {
                throw new JsonSyntaxException(e2);
            } catch (IOException e3) {
                throw new JsonSyntaxException(e3);
            } finally {
                jsonReader.setLenient(false);
            }
            if (obj != null) {
                try {
                    // Only a fully decoded value is checked; content after it, such as a second
                    // array, makes the whole read fail.
                    if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e4) {
                    throw new JsonSyntaxException(e4);
                } catch (IOException e5) {
                    throw new JsonIOException(e5);
                }
            }
        }
        return (ArrayList) obj;
    }

    /**
     * Lint is silenced because the editor is kept open here and committed later by each setter;
     * anything put on it is written at the next commit.
     */
    @SuppressLint("CommitPrefEdits") public AppPreferences(Context context) {
        this.prefs = context.getSharedPreferences("MY_PREFERENCES", Context.MODE_PRIVATE);
        this.editor = this.prefs.edit();
    }

    public final void setCount(String count) {
        this.editor.putString("count", count).commit();
    }

    public final void setHome() {
        // Stores the fixed value "1"; setFlag writes the same key with a value chosen by the
        // caller.
        this.editor.putString("home", "1").commit();
    }

    public final void setName(String name) {
        this.editor.putString("name", name).commit();
    }

    public final void setOrderNo(String orderNo) {
        this.editor.putString("orderNo", orderNo).commit();
    }

    public final void setDestination(String destination) {
        this.editor.putString("destination", destination).commit();
    }

    public final void setStatusBarColor(String statusBarColor) {
        this.editor.putString("StatusBarColor", statusBarColor).commit();
    }

    public final void setPincode(String pincode) {
        this.editor.putString("pincode", pincode).commit();
    }

    public final void clear() {
        // Clears every key in this preferences file, the "Rack" list included, and commits
        // synchronously.
        this.editor.clear().commit();
    }

    public final String getAccessToken() {
        return this.prefs.getString("access_token", "");
    }

    public final String getAddress() {
        return this.prefs.getString("Address", "");
    }

    public final String getAddressId() {
        return this.prefs.getString("address_id", "");
    }

    public final String getButtonColor() {
        return this.prefs.getString("button_color", "");
    }

    public final String getPosition() {
        return this.prefs.getString("position", "");
    }

    public final String getDeviceInfo() {
        return this.prefs.getString("device_info", "");
    }

    public final String getDeviceTokenId() {
        return this.prefs.getString("device_toeknId", "");
    }

    /**
     * The defaults give a white header background and black header text when no colour was saved.
     */
    public final String getHeaderBg() {
        return this.prefs.getString("headerBg", "#ffffff");
    }

    public final String getHeaderTv() {
        return this.prefs.getString("headertv", "#000000");
    }

    public final String getMobile() {
        return this.prefs.getString("mobile", "");
    }

    public final String getDestination() {
        // Unlike the other getters, the default here is the word "destination", not an empty
        // string.
        return this.prefs.getString("destination", "destination");
    }

    public final void ensureRequestId(String str) {
        this.prefs.getString("request_id", str);
    }

    public final String getStatusBarColor() {
        return this.prefs.getString("StatusBarColor", "");
    }

    public final String getId() {
        return this.prefs.getString("id", "");
    }

    public final String getBg() {
        return this.prefs.getString("bg", "");
    }

    public final String getPincode() {
        return this.prefs.getString("pincode", "");
    }

    /**
     * The key is chosen by the caller. apply updates the in-memory values at once, so a read right
     * after returns the new list while the disk write may still be pending.
     */
    public final void saveList(ArrayList<HomeItem> list, String str) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(str, new Gson().toJson(list));
        edit.apply();
    }

    /**
     * Writes the list that getRack reads back; elements come back as HomeSection, as declared by
     * RackListType, whatever type was saved.
     */
    public final void saveRack(ArrayList arrayList) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("Rack", new Gson().toJson(arrayList));
        edit.apply();
    }

    public final void setAddress(String str) {
        this.editor.putString("Address", str).commit();
    }

    public final void setClickPosition(String str) {
        this.editor.putString("clickPorition", str).commit();
    }

    public final void setPosition(String str) {
        this.editor.putString("position", str).commit();
    }

    public final void setEmail(String str) {
        this.editor.putString("email", str).commit();
    }

    public final void setHeaderBg(String str) {
        this.editor.putString("headerBg", str).commit();
    }

    public final void setHeaderTv(String str) {
        this.editor.putString("headertv", str).commit();
    }

    /**
     * setHeaderColor and saveHeaderColor both just write "headerBg", the key getHeaderBg reads.
     */
    public final void setHeaderColor(String str) { setHeaderBg(str); }

    public final void setFlag(String str) { this.editor.putString("home", str).commit(); }

    public final void saveHeaderColor(String str) { setHeaderBg(str); }

    public final void setHeaderTextColor(String str) { setHeaderTv(str); }

    /**
     * This alias reads the same "id" key as getId.
     */
    public final String getUserId() { return getId(); }

    public final String getUserName() { return this.prefs.getString("name", ""); }

    public final String getToken() { return getAccessToken(); }

    public final String getAuthToken() { return getAccessToken(); }
}
