/*
 * Each name maps to one private preferences file, so two PrefStore objects made with the same name
 * share their values.
 */
package com.renvitix.qamd;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences store. getValue gives null and getInt 0 for a key never stored.
 */
public class PrefStore
{
	private SharedPreferences sp;

	public PrefStore(Context ctx, String name)
	{
		sp = ctx.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public String getValue(String key)
	{
		return sp.getString(key, null);
	}

	public void putValue(String key, String value)
	{
		// commit writes before it returns, so a read straight after sees the value.
		sp.edit().putString(key, value).commit();
	}

	public int getInt(String key)
	{
		return sp.getInt(key, 0);
	}

	public void putInt(String key, int value)
	{
		sp.edit().putInt(key, value).commit();
	}
}
