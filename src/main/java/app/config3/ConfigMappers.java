/*
 * Static mappers that turn an integer regulation code into a LicenseType and an AppEnvironment
 * into a BuildStage; the public entry points delegate to private branch logic.
 */
package app.config3;

import build.constants.AppEnvironment;

public abstract class ConfigMappers {
    public static final LicenseType fromCode(int i) {
        return mapCode(i);
    }

    public static final BuildStage fromBuildType(AppEnvironment appEnvironment) {
        return mapBuildType(appEnvironment);
    }

    /**
     * Only 1, 2, 1024 and 2048 are recognised; any other code, including 0 or a combination such
     * as 3, yields UNKNOWN.
     */
    private static final LicenseType mapCode(int regulationCode) {
        if (regulationCode == 1) {
            return LicenseType.MGA;
        } else if (regulationCode == 2) {
            return LicenseType.ANJ;
        } else if (regulationCode == 1024) {
            return LicenseType.SRIJ;
        } else if (regulationCode == 2048) {
            return LicenseType.PLGA;
        } else {
            return LicenseType.UNKNOWN;
        }
    }

    private static final BuildStage mapBuildType(AppEnvironment appEnvironment) {
        switch (appEnvironment) {
            case DEV:
                return BuildStage.Dev;
            case STAGE1:
                return BuildStage.Stage1;
            case STAGE2:
                return BuildStage.Stage2;
            case PROD:
                return BuildStage.Prod;
            // Any environment without its own case falls back to Dev.
            default:
                return BuildStage.Dev;
        }
    }
}
