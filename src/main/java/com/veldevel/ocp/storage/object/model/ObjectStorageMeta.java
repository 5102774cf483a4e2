/*
 * Field-less Lombok @Data class; all instances are equal and share one hashCode.
 */
package com.veldevel.ocp.storage.object.model;

import lombok.Data;

@Data
public class ObjectStorageMeta {
}
