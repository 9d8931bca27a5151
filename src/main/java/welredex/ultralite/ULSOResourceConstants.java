package welredex.ultralite;

/**
* Marker interface of the schema layer's resource bundles (ULSOResourceBundle);
* the keys are used as string literals.
**/
public interface ULSOResourceConstants
{
}
