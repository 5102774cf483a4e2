/*
 * Holds object storage connection settings: endpoint, two access-key fields, region and app id.
 * The key fields carry ToString.Exclude, which keeps them out of the generated toString only;
 * equals and hashCode still use them.
 */
package com.veldevel.ocp.obops.tenant.model;

import com.veldevel.ocp.obops.tenant.param.ObjectStorageSecretParam;

import lombok.Data;
import lombok.ToString;

@Data
public class ObjectStorageSecretModel {

    private String endpoint;

    @ToString.Exclude
    private String accessKeyId;

    @ToString.Exclude
    private String accessKeySecret;

    private String region;

    private String appId;

    /**
     * Returns null for a null param; otherwise it copies all five fields into a new model, field
     * by field.
     */
    public static ObjectStorageSecretModel fromParam(ObjectStorageSecretParam param) {
        if (param == null) {
            return null;
        }
        ObjectStorageSecretModel model = new ObjectStorageSecretModel();
        model.setEndpoint(param.getEndpoint());
        model.setAccessKeyId(param.getAccessKeyId());
        model.setAccessKeySecret(param.getAccessKeySecret());
        model.setRegion(param.getRegion());
        model.setAppId(param.getAppId());
        return model;
    }

}
