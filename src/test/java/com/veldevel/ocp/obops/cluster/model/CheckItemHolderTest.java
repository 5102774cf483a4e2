/*
 * Checks that CheckItemHolder counts valid and invalid checks separately and keeps every recorded
 * item in call order. Arguments passed to invalid stay on the item it returns.
 */
package com.veldevel.ocp.obops.cluster.model;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import org.junit.jupiter.api.Test;

class CheckItemHolderTest {

    @Test
    void countsAndKeepsItemsInOrder() {
        CheckItemHolder holder = new CheckItemHolder();
        holder.valid("check.port");
        CheckItem item = holder.invalid("check.disk", "/data", 10);
        // An invalid call with no extra arguments still counts toward the invalid total.
        holder.invalid("check.memory");
        assertThat(holder.getValidCount()).isEqualTo(1);
        assertThat(holder.getInvalidCount()).isEqualTo(2);
        assertThat(holder.getCheckItems()).extracting(CheckItem::getI18nKey, CheckItem::isValid)
                .containsExactly(tuple("check.port", true), tuple("check.disk", false), tuple("check.memory", false));
        assertThat(item.getArgs()).containsExactly("/data", 10);
    }
}
