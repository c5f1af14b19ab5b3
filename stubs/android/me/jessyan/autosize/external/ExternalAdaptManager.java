/*
 * Stand-in for AutoSize's manager of classes left unadapted: see ../AutoSizeConfig.java. It keeps
 * the classes it is given, by canonical name as AutoSize does.
 */
package me.jessyan.autosize.external;

import java.util.ArrayList;
import java.util.List;

public class ExternalAdaptManager {
    private final List<String> cancelAdaptList = new ArrayList<>();

    public ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
        cancelAdaptList.add(targetClass.getCanonicalName());
        return this;
    }
}
