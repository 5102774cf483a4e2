/*
 * Request form of one named backup setting with its list of values, checked by Jakarta Bean
 * Validation when a validator is applied. fromModel turns one BackupAdvancedConfigModel into a
 * param, and fromModels maps a whole list through fromModel in input order.
 */
package com.veldevel.ocp.obops.tenant.param;

import com.veldevel.ocp.obops.tenant.model.BackupAdvancedConfigModel;

import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.Size;

import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class BackupAdvancedConfigParam {

    /**
     * NotEmpty on a String rejects null and the empty string but accepts whitespace only.
     */
    @NotEmpty
    private String name;

    /**
     * Together these reject a null or empty list; a list holding one null or blank string still
     * passes.
     */
    @NotEmpty
    @Size(min = 1)
    private List<String> values;

    /**
     * The model is not null-checked, so null throws NullPointerException; the annotations above
     * are not enforced here.
     */
    public static BackupAdvancedConfigParam fromModel(BackupAdvancedConfigModel model) {
        BackupAdvancedConfigParam param = new BackupAdvancedConfigParam();
        param.setName(model.getName());
        param.setValues(model.getValues());
        return param;
    }

    /**
     * Null in gives null out; otherwise each model is copied on its own.
     */
    public static List<BackupAdvancedConfigParam> fromModels(List<BackupAdvancedConfigModel> models) {
        if (models == null) {
            return null;
        }
        // Collectors.toList keeps input order; a null element reaches fromModel and throws there.
        return models.stream()
                .map(BackupAdvancedConfigParam::fromModel)
                .collect(Collectors.toList());
    }
}
