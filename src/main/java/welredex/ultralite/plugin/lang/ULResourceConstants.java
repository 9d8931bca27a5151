package welredex.ultralite.plugin.lang;

/**
* Marker interface of the plug-in's resource bundles; the keys are used as string literals.
*
**/
public interface ULResourceConstants
{
}
