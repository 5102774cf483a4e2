/*
 * Checks that the static BackupStorageChecker.getChecker selects a checker by storage type: FILE
 * gets the bean named localFileBackupStorageChecker, OSS, COS and S3 get
 * objectBackupStorageChecker, and HDFS is rejected with the common illegal-argument error. A small
 * Spring context holds BeanUtils and two proxy checkers; it is refreshed once before all tests and
 * closed once after them.
 */
package com.veldevel.ocp.obops.tenant;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.veldevel.backup.core.enums.BackupStorageType;
import com.veldevel.ocp.core.exception.IllegalArgumentException;
import com.veldevel.ocp.core.i18n.ErrorCodes;
import com.veldevel.ocp.core.util.BeanUtils;

import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

class BackupStorageCheckerTest {

    private static AnnotationConfigApplicationContext context;

    @BeforeAll
    static void startContext() {
        context = new AnnotationConfigApplicationContext();
        context.register(BeanUtils.class);
        // Both beans have the same type and identical behaviour, so only their names differ; the
        // identity checks below therefore show that each storage type resolves to the bean
        // registered under the expected name.
        for (String name : List.of("localFileBackupStorageChecker", "objectBackupStorageChecker")) {
            context.registerBean(name, BackupStorageChecker.class, BackupStorageCheckerTest::checker);
        }
        // refresh instantiates the registered beans; getBean and getChecker in the tests need this
        // to have run.
        context.refresh();
    }

    @AfterAll
    static void closeContext() {
        context.close();
    }

    @Test
    void fileTypeGetsTheLocalFileChecker() {
        assertThat(BackupStorageChecker.getChecker(BackupStorageType.BACKUP_STORAGE_FILE))
                .isSameAs(context.getBean("localFileBackupStorageChecker"));
    }

    @Test
    void objectStorageTypesGetTheObjectChecker() {
        Object objectChecker = context.getBean("objectBackupStorageChecker");
        assertThat(BackupStorageChecker.getChecker(BackupStorageType.BACKUP_STORAGE_OSS)).isSameAs(objectChecker);
        assertThat(BackupStorageChecker.getChecker(BackupStorageType.BACKUP_STORAGE_COS)).isSameAs(objectChecker);
        assertThat(BackupStorageChecker.getChecker(BackupStorageType.BACKUP_STORAGE_S3)).isSameAs(objectChecker);
    }

    @Test
    void otherTypeIsRejected() {
        // IllegalArgumentException here is the project's core exception from the import, not
        // java.lang's, so it carries an error code and args.
        assertThatThrownBy(() -> BackupStorageChecker.getChecker(BackupStorageType.BACKUP_STORAGE_HDFS))
                .isInstanceOfSatisfying(IllegalArgumentException.class, e -> {
                    assertThat(e.getErrorCode()).isEqualTo(ErrorCodes.COMMON_ILLEGAL_ARGUMENT);
                    // The rejected storage type is passed as the only message argument.
                    assertThat(e.getArgs()).containsExactly(BackupStorageType.BACKUP_STORAGE_HDFS);
                });
    }

    /**
     * A JDK dynamic proxy implements the interface with a handler that returns null for every
     * call; the tests only compare instance identity, so no checker method is invoked.
     */
    private static BackupStorageChecker checker() {
        return (BackupStorageChecker) Proxy.newProxyInstance(BackupStorageChecker.class.getClassLoader(),
                new Class<?>[] {BackupStorageChecker.class}, (proxy, method, args) -> null);
    }
}
