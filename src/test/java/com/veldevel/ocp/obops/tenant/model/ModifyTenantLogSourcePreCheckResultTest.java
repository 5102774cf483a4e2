/*
 * Checks that ModifyTenantLogSourcePreCheckResult keeps its check items in insertion order, stays
 * valid after warnings and becomes invalid after an error. An optional provider given to the
 * constructor turns an error code and its args into the item's message.
 */
package com.veldevel.ocp.obops.tenant.model;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import com.veldevel.ocp.core.common.CommonCheckResult.CheckErrorItem;
import com.veldevel.ocp.core.i18n.ErrorCodes;
import com.veldevel.ocp.core.i18n.I18nService;

import org.junit.jupiter.api.Test;

class ModifyTenantLogSourcePreCheckResultTest {

    @Test
    void warningsKeepTheResultValidErrorsDoNot() {
        I18nService i18nService = new I18nService();
        // The provider resolves each code's key through a plain I18nService instance, with no
        // Spring context.
        ModifyTenantLogSourcePreCheckResult result = new ModifyTenantLogSourcePreCheckResult(
                (code, args) -> i18nService.i18n(code.getKey(), args));

        result.addWarning(ErrorCodes.OB_TENANT_IS_LOCKED, "t1");
        assertThat(result.getValid()).isTrue();
        // The leading string is stored as the item's extraInfo and the remaining values are the
        // message args.
        result.addError("ls 1001", ErrorCodes.OB_STANDBY_TENANT_RESTORE_STATUS_ABNORMAL, "t1");
        // A prebuilt item is stored as given, so its message stays null even with a provider
        // present, and it counts as an error because its warning flag is false.
        result.addError(CheckErrorItem.builder().errorCode("CUSTOM").build());

        assertThat(result.getValid()).isFalse();
        assertThat(result.getCheckResults()).extracting(CheckErrorItem::getErrorCode, CheckErrorItem::getErrorMessage,
                CheckErrorItem::getExtraInfo, CheckErrorItem::isWarning).containsExactly(
                        tuple("OB_TENANT_IS_LOCKED", "Tenant t1 is locked.", null, true),
                        tuple("OB_STANDBY_TENANT_RESTORE_STATUS_ABNORMAL",
                                "The log restore of standby tenant t1 is abnormal.", "ls 1001", false),
                        tuple("CUSTOM", null, null, false));
    }

    @Test
    void withoutProviderItemsHaveNoMessage() {
        // Without a provider, items still record their code but get a null message.
        ModifyTenantLogSourcePreCheckResult result = new ModifyTenantLogSourcePreCheckResult();

        result.addError(ErrorCodes.OB_TENANT_IS_LOCKED, "t1");

        assertThat(result.getCheckResults()).singleElement()
                .extracting(CheckErrorItem::getErrorCode, CheckErrorItem::getErrorMessage)
                .containsExactly("OB_TENANT_IS_LOCKED", null);
    }
}
