package resources;

/**
 * Three consecutive integer resource id constants, each one greater than the previous.
 */
public abstract class ResourceIds {
   public static final int ID_ONE = 2132084199;
   public static final int ID_TWO = 2132084200;
   public static final int ID_THREE = 2132084201;
}
