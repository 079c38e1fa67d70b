/*
 * Returns a fixed string naming the loader this build targets, the same on every call.
 */
package architectury_inject_multi_arrow_effects_common_56472c4c30d9460f988ea7c1ac8ccc0b_d28ff36909048b02a92c6c8d0c6cad028f34ed4e76d8017463abcfa90b4ad3f1multiarroweffectscommon200devjar;

public final class PlatformMethods {
	public static String getCurrentTarget() {
		return "neoforge";
	}
}
