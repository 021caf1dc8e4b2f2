/*
 * Receives a promo load's outcome: a model on success, otherwise an error message.
 */
package com.example.promo.model;

public interface PromoModelCallback {
    void getPromoModels(PromoModel promoModel);
    void loadPromoFailed(String error);
}
