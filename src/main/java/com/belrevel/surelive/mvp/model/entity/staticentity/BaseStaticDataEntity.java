/*
 * Fills a subclass's fields by reflection from two parallel lists: each key names a field declared
 * on the runtime class itself, so inherited fields are not found, and the value at the same index
 * is its text.
 */
package com.belrevel.surelive.mvp.model.entity.staticentity;

import com.belrevel.surelive.Logger;
import com.belrevel.surelive.mvp.model.entity.AbstractEntity;

import java.lang.reflect.Field;
import java.util.List;

public class BaseStaticDataEntity extends AbstractEntity {

    public void parse(List<String> keys,List<String> values) {
        // values must be at least as long as keys, because values.get sits outside the try; a
        // shorter list throws out of parse instead of being logged.
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            String value = values.get(i);
            try {
                Field f = this.getClass().getDeclaredField(key);
                f.setAccessible(true);
                // Only int, float and boolean are converted, and parseBoolean turns anything but
                // "true" into false. Other types, Long included, get the raw string, and any
                // failure is logged and that key skipped.
                if("int".equals(f.getType().getCanonicalName())) {
                    f.set(this, Integer.parseInt(value));
                } else if("float".equals(f.getType().getCanonicalName())) {
                    f.set(this, Float.parseFloat(value));
                } else if("boolean".equals(f.getType().getCanonicalName())) {
                    f.set(this, Boolean.parseBoolean(value));
                } else {
                    f.set(this, value);
                }
            } catch (Exception e) {
                Logger.e(String.format("field parse error key:%s, value:%s", key,value));
            }
        }
    }

}
