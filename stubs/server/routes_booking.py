"""Bookings and addresses: the user's addresses, housing blocks, visiting days, categories, photo
uploads, and the bookings, each kept as an order of the logged-in user in DB["orders"]."""
import datetime, itertools, json, time
from api_server import route, ok, fail, DB, login_required, keep

_seq = itertools.count(int(time.time() * 10))
ADDRESS_FIELDS = ("contact", "telephone", "gender", "province", "city", "district", "address")


_now = lambda: datetime.datetime.now().strftime("%Y-%m-%d %H:%M:%S")
_days = lambda n: [(datetime.date.today() + datetime.timedelta(days=d + 1)).isoformat() for d in range(n)]
_mine = lambda user: [a for a in DB["addresses"] if a["user_id"] == user["id"]]
_addr = lambda user, aid: next((a for a in _mine(user) if a["id"] == aid), None)
_block = lambda bid: next((b for b in DB["blocks"] if b["id"] == bid), None)
_second = lambda cid: next((i for c in DB["bulk_categories"] for i in c["children"] if str(i["id"]) == str(cid)), None)
_urls = lambda text: [u for u in (text or "").split(",") if u]


def _make_default(user, chosen):
    for a in _mine(user):
        a["is_default"] = "1" if a is chosen else "0"


def _order(user, kind, **keys):
    order = dict(serial="%s%d" % (kind[0].upper(), next(_seq)), user_id=user["id"], kind=kind, status="1",
                 created_at=_now(), updated_at="", **keys)
    DB.setdefault("orders", []).append(order)
    return ok({"serial": order["serial"]})


def _appoint_keys(contact, telephone, address, period, items, remarks, elevator="0", image=()):
    return dict(is_overtime="0", is_comment="0", is_elevator=elevator, visiting_period=period, time=period,
                address=address, contact=contact, telephone=telephone, remarks=remarks, income="0",
                cancel_reason="", recycling_id="", recycling_name="", recycling_phone="", recycling_score="",
                receive_time="", pay_time="", image=list(image), list=items)


@route("/customer/address/list")
@login_required
def address_list(req, user):
    return ok({"list": sorted(_mine(user), key=lambda a: a["is_default"] != "1")})


@route("/customer/address/set-default")
@login_required
def address_set_default(req, user):
    a = _addr(user, req["params"].get("id"))
    return _make_default(user, a) or ok() if a else fail("地址不存在")


@route("/customer/address/delete")
@login_required
def address_delete(req, user):
    a = _addr(user, req["params"].get("id"))
    return DB["addresses"].remove(a) or ok() if a else fail("地址不存在")


@route("/customer/address/save")
@login_required
def address_save(req, user):
    p = req["params"]
    if not all(p.get(k) for k in ("contact", "telephone", "district", "address")):
        return fail("请填写完整的地址信息")
    if len(p["telephone"]) != 11:
        return fail("请输入正确手机号")
    a = _addr(user, p["id"]) if p.get("id") else None
    if p.get("id") and a is None:
        return fail("地址不存在")
    if a is None:
        new_id = str(max([int(x["id"]) for x in DB["addresses"]] + [0]) + 1)
        a = {"id": new_id, "user_id": user["id"], "code": new_id, "is_default": "0"}
        DB["addresses"].append(a)
    a.update({k: p.get(k, "") for k in ADDRESS_FIELDS})
    if p.get("is_default") == "1" or len(_mine(user)) == 1:
        _make_default(user, a)
    return ok()


@route("/common/address/block-search")
def block_search(req):
    word = req["params"].get("key_word", "")
    return ok({"common_list": [{k: b[k] for k in ("id", "name", "info")} for b in DB["blocks"] if word in b["name"]]})


@route("/customer/bulk/visiting-period")
def visiting_period(req):
    v = DB["visiting"]
    return ok([{"day": d, "periods": v["periods"]} for d in _days(v["days"])])


@route("/customer/large/time-list")
def large_time_list(req):
    b = _block(req["params"].get("block_id"))
    if b is None:
        return fail("小区不存在")
    return ok({"list": [{"appointment": d, "time_slot": b["time_slot"]} for d in _days(b["days"])]})


@route("/common/category/bulk-list")
def bulk_list(req):
    pid = str(req["params"].get("parent_id", "0"))
    if pid == "0":
        return ok({"list": [{"id": c["id"], "name": c["name"]} for c in DB["bulk_categories"]]})
    c = next((c for c in DB["bulk_categories"] if c["id"] == pid), None)
    if c is None:
        return fail("分类不存在")
    return ok({"list": [dict(i, parent_id=pid) for i in c["children"]]})


@route("/customer/large/category-list")
def large_category_list(req):
    return ok(DB["large_categories"])


@route("/common/upload/file")
@login_required
def upload_file(req, user):
    files = req["files"].get("file")
    if not files:
        return fail("请选择图片")
    return ok({"url": keep(req, files[0])})


@route("/customer/order/appoint-add")
@login_required
def appoint_add(req, user):
    p = req["params"]
    a = _addr(user, p.get("address_id"))
    if a is None:
        return fail("请选择上门地址")
    if not p.get("visiting_period"):
        return fail("请选择上门时间")
    items = [i for i in map(_second, (p.get("category") or "").split(",")) if i]
    if not items:
        return fail("请选择回收品类")
    rows = [dict(secondName=i["name"], price=i["guidance_price"], weight="") for i in items]
    return _order(user, "appoint", **_appoint_keys(
        a["contact"], a["telephone"], a["district"] + a["address"], p["visiting_period"], rows,
        p.get("remarks", ""), "1" if p.get("is_elevator") == "1" else "0", _urls(p.get("image"))))


@route("/customer/bulk/subscribe")
@login_required
def bulk_subscribe(req, user):
    """Bulk or sorting pickup: at a saved address (address_id) or at a block with the contact given."""
    p = req["params"]
    if p.get("address_id"):
        a = _addr(user, p["address_id"])
        where = a and (a["contact"], a["telephone"], a["district"] + a["address"])
    else:
        b = _block(p.get("block_id"))
        where = b and p.get("receipt_name") and len(p.get("receipt_phone", "")) == 11 and p.get("address_info") \
            and (p["receipt_name"], p["receipt_phone"], b["name"] + p["address_info"])
    if not where:
        return fail("请填写上门地址和联系人")
    v = DB["visiting"]
    if p.get("visiting_day") not in _days(v["days"]) or p.get("visiting_period") not in v["periods"]:
        return fail("请选择上门时间")
    try:
        picked = json.loads(p.get("category") or "[]")
    except ValueError:
        return fail("物品格式错误")
    rows = [dict(secondName=i["name"], price=i["guidance_price"], weight="%g" % float(x.get("weight") or 0))
            for x in picked for i in [_second(x.get("second_id"))] if i and float(x.get("weight") or 0) > 0]
    if not rows:
        return fail("请选择回收物品")
    period = p["visiting_day"] + " " + p["visiting_period"]
    return _order(user, "bulk", **_appoint_keys(*where, period, rows, p.get("comment", "")))


def _large_time(block, raw):
    try:
        t = json.loads(raw or "{}")
    except ValueError:
        return None
    return t if t.get("date") in _days(block["days"]) and t.get("time") in block["time_slot"] else None


@route("/customer/large/order-add")
@login_required
def large_order_add(req, user):
    p = req["params"]
    if not p.get("receipt_name") or len(p.get("receipt_phone", "")) != 11:
        return fail("请填写联系人和正确手机号")
    b = _block(p.get("block_id"))
    if b is None or not p.get("address_info"):
        return fail("请填写小区和详细地址")
    t = _large_time(b, p.get("subscribe_time"))
    if t is None:
        return fail("该时间不可预约")
    try:
        picked = json.loads(p.get("category_info") or "[]")
    except ValueError:
        return fail("大件格式错误")
    prices = {c["id"]: c["price"] for c in DB["large_categories"]["list"]}
    items = [dict(name=c["name"], num=int(c["num"]), price=prices[str(c.get("category_id"))])
             for c in picked if str(c.get("category_id")) in prices and int(c.get("num") or 0) > 0]
    if not items:
        return fail("请选择大件类型")
    elevator = "1" if p.get("whether_elevator") == "1" else "0"
    floor = 0 if elevator == "1" else DB["large_categories"]["floor_service"]
    total = sum(float(i["price"]) * i["num"] for i in items) + floor
    return _order(user, "large", receipt_name=p["receipt_name"], receipt_phone=p["receipt_phone"],
                  block_id=b["id"], address=b["name"] + p["address_info"], appointment=t["date"],
                  time_slot=t["time"], whether_elevator=elevator, floor_price="%g" % floor,
                  total_price="%g" % total, remarks=p.get("remarks", ""), recycling_name="",
                  recycling_phone="", image=_urls(p.get("image")), list=items)


def _large_order(user, serial):
    return next((o for o in DB.get("orders", []) if o["kind"] == "large" and o["serial"] == serial
                 and o["user_id"] == user["id"]), None)


@route("/customer/large/order-detail")
@login_required
def large_order_detail(req, user):
    o = _large_order(user, req["params"].get("serial"))
    return ok(o) if o else fail("订单不存在")


@route("/customer/large/order-cancel")
@login_required
def large_order_cancel(req, user):
    o = _large_order(user, req["params"].get("serial"))
    if o is None or o["status"] not in ("1", "2"):
        return fail("该订单不能取消")
    o.update(status="5", updated_at=_now())
    return ok()


@route("/customer/large/change-time")
@login_required
def large_change_time(req, user):
    p = req["params"]
    o = _large_order(user, p.get("serial"))
    if o is None or o["status"] not in ("1", "2"):
        return fail("该订单不能修改时间")
    t = _large_time(_block(o["block_id"]), p.get("subscribe_time"))
    if t is None:
        return fail("该时间不可预约")
    o.update(appointment=t["date"], time_slot=t["time"], updated_at=_now())
    return ok()
