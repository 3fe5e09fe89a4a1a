// Stands in for Minecraft's TradeOffer; its prices carry the names TradeOfferMixin targets.
package net.minecraft;

public record class_1914(class_1799 getDisplayedFirstBuyItem, class_1799 getDisplayedSecondBuyItem) {}
