/*
 * Lets Moshi read and write Realm RealmList values as JSON arrays. The nested Factory recognises
 * RealmList types, asks Moshi for the adapter of the element class and wraps a RealmListAdapter
 * around it. fromJson and toJson then loop over the array and give each element to that element
 * adapter in order.
 */
package com.jaldavex.androidusermodule.core.json;

import io.realm.RealmList;
import io.realm.RealmModel;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public class RealmListAdapter<T extends RealmModel> extends JsonAdapter<RealmList<T>> {

  private JsonAdapter<T> mElementAdapter;

  private RealmListAdapter(JsonAdapter<T> adapter) {
    mElementAdapter = adapter;
  }

  @Override
  public RealmList<T> fromJson(JsonReader reader)
    throws IOException {
    // Elements are added in array order to a new unmanaged list, and an empty array gives an empty
    // list. A JSON null never reaches here, because the factory wraps this adapter with nullSafe.
    RealmList<T> result = new RealmList<>();
    reader.beginArray();
    while (reader.hasNext()) {
      result.add(mElementAdapter.fromJson(reader));
    }
    reader.endArray();
    return result;
  }

  @Override
  public void toJson(JsonWriter writer, RealmList<T> value)
    throws IOException {
    writer.beginArray();
    // Each element, including a null one, goes to the element adapter, so that adapter decides how
    // nulls are written.
    for (T t : value) {
      mElementAdapter.toJson(writer, t);
    }
    writer.endArray();
  }

  public static class Factory
    implements JsonAdapter.Factory {

    // Handles RealmList types only; returning null lets Moshi try other factories.
    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
      if (Types.getRawType(type) == RealmList.class) {
        JsonAdapter elementAdapter = moshi.adapter((Class) Types.collectionElementType(type, RealmList.class));
        return new RealmListAdapter<>(elementAdapter).nullSafe();
      }

      return null;
    }
  }
}
