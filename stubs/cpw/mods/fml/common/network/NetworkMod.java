// Stand-in for FML's NetworkMod annotation; the stand-in has no network, so nothing reads it.
package cpw.mods.fml.common.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NetworkMod
{
	String versionBounds();
	boolean clientSideRequired();
	boolean serverSideRequired();
}
