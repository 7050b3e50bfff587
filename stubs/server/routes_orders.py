"""Orders of the logged-in user (lists, details, cancelling, rating), the scanned-user lookup, the
recycling station, the village list and the company-user application with its photo upload."""
import time

from api_server import route, ok, fail, DB, login_required, absolute, keep

HIDDEN = ("user_id", "kind", "comment")


def now():
    return time.strftime("%Y-%m-%d %H:%M:%S")


def kinds_of(kind):
    """Bulk and sorting orders are kept, listed and found like appointments."""
    return ("appoint", "bulk") if kind == "appoint" else (kind,)


def order_of(user, req, kind):
    """An order of the user by its serial."""
    serial = req["params"].get("serial")
    return next((o for o in DB["orders"]
                 if o["serial"] == serial and o["user_id"] == user["id"] and o["kind"] in kinds_of(kind)), None)


@route("/customer/order/list")
@login_required
def order_list(req, user):
    kind = req["params"].get("kind")
    rows = [dict(serial=o["serial"], status=o["status"], address=o.get("address", ""),
                 time=o.get("created_at") or o.get("createdAt", ""), modifyStatus=o.get("modifyStatus", "0"))
            for o in DB["orders"] if o["user_id"] == user["id"] and o["kind"] in kinds_of(kind)]
    return ok(rows[::-1])


def detail(kind):
    @login_required
    def answer(req, user):
        o = order_of(user, req, kind)
        if o is None:
            return fail("订单不存在")
        shown = {k: v for k, v in o.items() if k not in HIDDEN}
        if "image" in o:
            shown["image"] = [absolute(req, u) for u in o["image"]]
        return ok(shown)
    return answer


route("/customer/order/appoint-detail")(detail("appoint"))
route("/customer/order/self-detail")(detail("self"))


@route("/customer/order/cancel-reasons")
def cancel_reasons(req):
    return ok(DB["cancel_reasons"])


@route("/customer/order/appoint-cancel")
@login_required
def appoint_cancel(req, user):
    p = req["params"]
    o = order_of(user, req, "appoint")
    reasons = DB["cancel_reasons"]
    reason = next((r for r in reasons if r["id"] == p.get("cancel_id")), None)
    if o is None or o["status"] not in ("1", "2"):
        return fail("该订单不能取消")
    if reason is None:
        return fail("请选择取消原因")
    text = p.get("cancel_text", "").strip() if reason is reasons[-1] else reason["reason"]
    if not text:
        return fail("请填写具体取消原因")
    o.update(status="5", cancel_reason=text, updated_at=now())
    return ok()


@route("/customer/order/self-cancel")
@login_required
def self_cancel(req, user):
    o = order_of(user, req, "self")
    if o is None or o["status"] not in ("2", "8"):
        return fail("该订单不能取消")
    o.update(status="5", updatedAt=now())
    return ok()


@route("/customer/order/comment")
@login_required
def comment(req, user):
    p = req["params"]
    o = order_of(user, req, "appoint")
    if o is None or o["status"] != "6" or o["is_comment"] != "0":
        return fail("该订单不能评价")
    try:
        score = int(p.get("score", ""))
    except ValueError:
        score = 0
    if not 1 <= score <= 5:
        return fail("请选择评分")
    o.update(is_comment="1", comment=dict(score=score, content=p.get("content", "")))
    return ok()


@route("/customer/order/comment-info")
@login_required
def comment_info(req, user):
    o = order_of(user, req, "appoint")
    return ok(o["comment"]) if o and o.get("comment") else fail("暂无评价")


@route("/customer/user/scan-info")
@login_required
def scan_info(req, user):
    p = req["params"]
    u = next((u for u in DB["users"] if str(u["id"]) == p.get("userid") or u["phone"] == p.get("phone")), None)
    return ok(dict(id=str(u["id"]), nickname=u["nickname"])) if u else fail("用户不存在")


@route("/customer/homepage/station-info")
@login_required
def station_info(req, user):
    return ok(DB["station"])


@route("/customer/homepage/village-list")
def village_list(req):
    return ok(dict(common_list=DB["villages"]))


@route("/common/upload/multi-file")
@login_required
def multi_upload(req, user):
    files = [req["files"][k][0] for k in sorted(req["files"])]
    if not files:
        return fail("请选择文件")
    urls = [keep(req, f) for f in files]
    DB.setdefault("uploads", []).extend(urls)
    return ok(dict(url=urls))


@route("/customer/user/apply-company-user")
@login_required
def apply_company(req, user):
    p = req["params"]
    need = ["type", "company_name", "contact", "telephone", "city_id", "detail_address", "card_front_img", "card_back_img"]
    if p.get("type") == "3":
        need.append("license_img")
    if any(not p.get(k) for k in need):
        return fail("请填写完整信息")
    if any(p[k] not in DB.get("uploads", []) for k in need if k.endswith("_img")):
        return fail("图片未上传")
    DB.setdefault("company_applications", []).append(dict({k: p[k] for k in need}, user_id=user["id"]))
    user["is_company"] = "2"
    return ok()
