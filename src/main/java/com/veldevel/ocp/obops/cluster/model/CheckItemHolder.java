/*
 * Accumulates check items in the order they are reported and keeps running counts of passes and
 * failures. valid and invalid each increment their own counter, then addItem builds the item,
 * appends it and returns it.
 */
package com.veldevel.ocp.obops.cluster.model;

import com.google.common.collect.Lists;

import java.util.List;

import lombok.Data;

@Data
public class CheckItemHolder {
    private int validCount;
    private int invalidCount;
    private List<CheckItem> checkItems = Lists.newArrayList();


    /**
     * The returned item is the same object kept in the list, so later changes to it show there
     * too.
     */
    public CheckItem invalid(String i18nKey, Object... args) {
        invalidCount++;
        return addItem(i18nKey, false, args);
    }

    public CheckItem valid(String i18nKey, Object... args) {
        validCount++;
        return addItem(i18nKey, true, args);
    }

    private CheckItem addItem(String i18nKey, boolean valid, Object... args) {
        CheckItem checkItem = CheckItem.builder().i18nKey(i18nKey).valid(valid).args(args).build();
        checkItems.add(checkItem);
        return checkItem;
    }

}
