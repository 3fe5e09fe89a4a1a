/*
 * Rewrites the displayed buy prices of a trade offer when the two getters return. If the
 * thread-local charm flag is true, the returned stack is replaced by one whose count is divided by
 * 100, with a floor of one. The flag is only read here, so it must be set on the same thread
 * before the getters run.
 */
package belnofen.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_1914;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import belnofen.VillagerBargainCharm;

/**
 * TradeOfferMixin - 交易折扣拦截 mixin
 *
 * 功能：拦截村民交易展示价格，折扣标志为真时应用折扣。
 *
 * 目标类：net.minecraft.village.TradeOffer
 * 拦截方法：
 *   - getDisplayedFirstBuyItem()  // 首项买入价格
 *   - getDisplayedSecondBuyItem() // 第二项买入价格
 *
 * 依赖设置：
 *   - VillagerBargainCharm 中的线程本地标志 PLAYER_WITH_CHARM_TRADING
 *
 * 折扣计算：原价格 ÷ 100，最低保留 1 个
 */
@Mixin(class_1914.class)
public class TradeOfferMixin {

    /**
     * 拦截首项买入价格，标志为真时应用折扣
     */
    @Inject(at = @At("RETURN"), method = "getDisplayedFirstBuyItem", cancellable = true)
    private void villager_bargain_charm$applyDiscount(CallbackInfoReturnable<class_1799> cir) {
        // This first getter's result is discounted without a null or empty check.
        class_1799 originalStack = cir.getReturnValue();

        if (isTradingWithCharm()) {
            class_1799 discountedStack = originalStack.method_7972();
            int originalCount = discountedStack.method_7947();
            // Integer division truncates: a count of 64 gives 0, which is raised to 1, and 250
            // gives 2.
            int newCount = Math.max(1, originalCount / 100);
            discountedStack.method_7939(newCount);
            // Only the value handed back to callers changes; the offer's own stored stack is not
            // modified here.
            cir.setReturnValue(discountedStack);
        }
    }

    /**
     * 拦截第二项买入价格，同样应用折扣
     */
    @Inject(at = @At("RETURN"), method = "getDisplayedSecondBuyItem", cancellable = true)
    private void villager_bargain_charm$applyDiscountSecond(CallbackInfoReturnable<class_1799> cir) {
        class_1799 originalStack = cir.getReturnValue();

        // Null and empty second items are skipped because an empty count of 0 would otherwise be
        // raised to 1, creating a second price that did not exist.
        if (originalStack != null && !originalStack.method_7960() && isTradingWithCharm()) {
            class_1799 discountedStack = originalStack.method_7972();
            int originalCount = discountedStack.method_7947();
            int newCount = Math.max(1, originalCount / 100);
            discountedStack.method_7939(newCount);
            cir.setReturnValue(discountedStack);
        }
    }

    /**
     * 读取 VillagerBargainCharm 中的线程本地折扣标志
     */
    private boolean isTradingWithCharm() {
        return VillagerBargainCharm.isPlayerWithCharmTrading();
    }
}
