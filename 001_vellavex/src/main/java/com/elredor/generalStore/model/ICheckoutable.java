package com.elredor.generalStore.model;

import com.vector.annotations.obfuscation.Keep;
import com.vector.annotations.obfuscation.KeepPublicProtectedClassMembers;

@Keep
@KeepPublicProtectedClassMembers
public interface ICheckoutable
{
	@Deprecated
	public boolean isCheckedout();

	public String getObjectClass();
}
