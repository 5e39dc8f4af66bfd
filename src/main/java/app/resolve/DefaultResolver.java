/*
 * Resolves every service name to the same shared DefaultResolvedValue instance and ignores the
 * name it is given.
 */
package app.resolve;

import app.resolve.model.MessengerIpcClient2;
import resolver.ResolvedValue;
import resolver.Resolver;
import values.DefaultResolvedValue;

public class DefaultResolver implements Resolver
{
	public static MessengerIpcClient2 handler;

	// The argument is not used.
	public DefaultResolver(int i)
	{
	}

	@Override
	public ResolvedValue resolve(String serviceName)
	{
		return DefaultResolvedValue.INSTANCE;
	}
}
