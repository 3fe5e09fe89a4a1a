/*
 * Client entry point whose initializer has an empty body, so the mod registers no client-only
 * setup.
 */
package belnofen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class VillagerBargainCharmClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
