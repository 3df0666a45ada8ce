/*
 * Holds one row of a category matrix as a row number and ten integer counts. It copies them field
 * by field from either a sale matrix detail or an order matrix detail, giving both sources one
 * shape.
 */
package com.rennero.sellquick.printer.models

import com.rennero.sellquick.commondomainmodellibrary.domain.models.OrderMatrixDetail
import com.rennero.sellquick.commondomainmodellibrary.domain.models.Sale_Matrix_Detail

class PrintMatrixDetail {

    var rowNo: Int = 0
    var category1 = 0
    var category2 = 0
    var category3 = 0
    var category4 = 0
    var category5 = 0
    var category6 = 0
    var category7 = 0
    var category8 = 0
    var category9 = 0
    var category10 = 0

    /**
     * The no-argument constructor leaves rowNo and every category at 0.
     */
    constructor() {}

    /**
     * Copies rowNo and category1 through category10 one-to-one, each category taking the
     * same-numbered source field.
     */
    constructor(saleMatrixDetail: Sale_Matrix_Detail) {
        this.rowNo = saleMatrixDetail.rowNo
        this.category1 = saleMatrixDetail.category1
        this.category2 = saleMatrixDetail.category2
        this.category3 = saleMatrixDetail.category3
        this.category4 = saleMatrixDetail.category4
        this.category5 = saleMatrixDetail.category5
        this.category6 = saleMatrixDetail.category6
        this.category7 = saleMatrixDetail.category7
        this.category8 = saleMatrixDetail.category8
        this.category9 = saleMatrixDetail.category9
        this.category10 = saleMatrixDetail.category10
    }

    /**
     * Mirrors the sale constructor field for field, reading from an order matrix detail instead.
     */
    constructor(orderMatrixDetail: OrderMatrixDetail) {
        this.rowNo = orderMatrixDetail.rowNo
        this.category1 = orderMatrixDetail.category1
        this.category2 = orderMatrixDetail.category2
        this.category3 = orderMatrixDetail.category3
        this.category4 = orderMatrixDetail.category4
        this.category5 = orderMatrixDetail.category5
        this.category6 = orderMatrixDetail.category6
        this.category7 = orderMatrixDetail.category7
        this.category8 = orderMatrixDetail.category8
        this.category9 = orderMatrixDetail.category9
        this.category10 = orderMatrixDetail.category10
    }
}
