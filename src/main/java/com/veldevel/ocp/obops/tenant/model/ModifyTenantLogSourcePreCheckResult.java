/*
 * Collects the results of a pre-check that runs before a tenant's log source is changed. The
 * caller gets a valid flag, log backup info and a list of check items. Items are kept in the order
 * errors and warnings are added. Each item holds an error code, optional extra info and, when a
 * provider is set, a localized message.
 */
package com.veldevel.ocp.obops.tenant.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.veldevel.ocp.core.common.CommonCheckResult;
import com.veldevel.ocp.core.i18n.ErrorCode;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@Schema(description = "重置恢复源预检查结果")
public class ModifyTenantLogSourcePreCheckResult {
    @Schema(description = "是否检查通过")
    private Boolean valid = true;

    @Schema(description = "日志备份信息")
    private LogBackupInfo logBackupInfo;

    @Schema(description = "检查结果")
    private List<CommonCheckResult.CheckErrorItem> checkResults = new ArrayList<>();

    /**
     * Left out of JSON output. After the no-arg constructor it stays null, so items get no error
     * message.
     */
    @JsonIgnore
    private BiFunction<ErrorCode, Object[], String> i18nMessageProvider;

    public ModifyTenantLogSourcePreCheckResult(BiFunction<ErrorCode, Object[], String> i18nMessageProvider) {
        this.i18nMessageProvider = i18nMessageProvider;
    }

    public void addError(ErrorCode errorCode, Object... args) {
        valid = false;
        checkResults.add(buildResult(null, errorCode, args));
    }

    public void addError(Object extraInfo, ErrorCode errorCode, Object... args) {
        valid = false;
        checkResults.add(buildResult(extraInfo, errorCode, args));
    }

    /**
     * Appends the caller's ready-made item as it is, so no code or message is built here.
     */
    public void addError(CommonCheckResult.CheckErrorItem item) {
        valid = false;
        checkResults.add(item);
    }

    /**
     * Sets the warning flag and leaves valid unchanged, so a result that holds only warnings still
     * reports valid as true.
     */
    public void addWarning(ErrorCode errorCode, Object... args) {
        CommonCheckResult.CheckErrorItem item = buildResult(null, errorCode, args);
        item.setWarning(true);
        checkResults.add(item);
    }

    private CommonCheckResult.CheckErrorItem buildResult(Object extraInfo, ErrorCode errorCode, Object... args) {
        CommonCheckResult.CheckErrorItem item = CommonCheckResult.CheckErrorItem.builder()
                .errorCode(errorCode.getCode())
                .extraInfo(extraInfo)
                .build();
        // With no provider the item carries only its code and extraInfo, and args are never used.
        if (i18nMessageProvider != null) {
            item.setErrorMessage(i18nMessageProvider.apply(errorCode, args));
        }
        return item;
    }
}
